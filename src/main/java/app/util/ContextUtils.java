/*
 * Context helpers that find the Activity behind a Context and show a short toast.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.Toast;

public final class ContextUtils {
    public static final ContextUtils INSTANCE = new ContextUtils();

    public final Activity getActivity(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Peels ContextWrapper layers through getBaseContext until it reaches an Activity or a
        // non-wrapper. A wrapper around a wrapper around an Activity takes two steps.
        while ((context instanceof ContextWrapper) && !(context instanceof Activity)) {
            Context base = ((ContextWrapper) context).getBaseContext();
            Intrinsics.checkNotNullExpressionValue(base, "getBaseContext(...)");
            context = base;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        // Reached when the chain ends in a Context that is not an Activity.
        return null;
    }

    public static void showToast(Context context, String msg) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(msg, "msg");
        // Uses the short duration and shows the message exactly as given.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
