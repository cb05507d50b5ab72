/*
 * Converts a dp count to whole pixels using the display density of the given context's resources.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import kotlin.math.MathKt;

import android.content.Context;
import android.content.res.Resources;

public final class DimensionUtils {
    public static final DimensionUtils instance = new DimensionUtils();

    public final int dpToPx(int dp, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Resources resources = context.getResources();
        float density = resources.getDisplayMetrics().density;
        // Rounds to the nearest pixel: 10 dp at density 2.625 is 26.25, which gives 26.
        return MathKt.roundToInt(dp * density);
    }
}
