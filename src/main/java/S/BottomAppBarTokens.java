/*
 * Bottom app bar constants, read as static fields or through the shared instance a. Reading c
 * initializes ElevationTokens first, so that class's fields are already set when its b() runs.
 */
package S;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.ShapeKeyTokens;
import androidx.compose.ui.unit.DpKt;

/**
 * Constants holder. c is ElevationTokens.b(), the value built from 3.0, and d is built from 80.0.
 */
public final class BottomAppBarTokens {
    public static final BottomAppBarTokens a = new BottomAppBarTokens();
    public static final ColorSchemeKeyTokens b = ColorSchemeKeyTokens.Surface;
    public static final float c = ElevationTokens.a.b();
    public static final float d = DpKt.getDp(80f);
    public static final ShapeKeyTokens e = ShapeKeyTokens.CornerNone;
    public static final ColorSchemeKeyTokens f = ColorSchemeKeyTokens.SurfaceTint;

    /**
     * Returns c, so it equals ElevationTokens.a.b().
     */
    public final float a() {
        return c;
    }
}
