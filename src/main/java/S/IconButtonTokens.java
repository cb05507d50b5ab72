/*
 * Icon button constants exposed through the shared instance a. Only the sizes c and i and the
 * shape h have accessors; the color keys are reachable only as static fields.
 */
package S;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.ShapeKeyTokens;
import androidx.compose.ui.unit.DpKt;

public final class IconButtonTokens {
    public static final IconButtonTokens a = new IconButtonTokens();
    public static final ColorSchemeKeyTokens b = ColorSchemeKeyTokens.OnSurface;
    public static final float c = DpKt.getDp(24f);
    public static final ColorSchemeKeyTokens d = ColorSchemeKeyTokens.Primary;
    /**
     * e, f and g chain from d, and k, l and m chain from j. So they hold ColorSchemeKeyTokens.Primary and
     * ColorSchemeKeyTokens.OnSurfaceVariant, and this depends on declaration order.
     */
    public static final ColorSchemeKeyTokens e = IconButtonTokens.d;
    public static final ColorSchemeKeyTokens f = IconButtonTokens.e;
    public static final ColorSchemeKeyTokens g = IconButtonTokens.f;
    public static final ShapeKeyTokens h = ShapeKeyTokens.CornerFull;
    public static final float i = DpKt.getDp(40f);
    public static final ColorSchemeKeyTokens j = ColorSchemeKeyTokens.OnSurfaceVariant;
    public static final ColorSchemeKeyTokens k = IconButtonTokens.j;
    public static final ColorSchemeKeyTokens l = IconButtonTokens.k;
    public static final ColorSchemeKeyTokens m = IconButtonTokens.l;

    /**
     * a() returns c, the value built from 24.0.
     */
    public final float a() {
        return c;
    }

    /**
     * b() returns h, ShapeKeyTokens.CornerFull.
     */
    public final ShapeKeyTokens b() {
        return h;
    }

    /**
     * c() returns i, the value built from 40.0, not the field c.
     */
    public final float c() {
        return i;
    }
}
