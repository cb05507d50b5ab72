package S;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.ShapeKeyTokens;
import androidx.compose.ui.unit.DpKt;

public final class h_2 {
    public static final h_2 a = new h_2();
    public static final ColorSchemeKeyTokens b = ColorSchemeKeyTokens.OnSurface;
    public static final float c = DpKt.getDp((float) 24.0);
    public static final ColorSchemeKeyTokens d = ColorSchemeKeyTokens.Primary;
    /**
     * e, f and g chain from d, and k, l and m chain from j. So they hold ColorSchemeKeyTokens.Primary and
     * ColorSchemeKeyTokens.OnSurfaceVariant, and this depends on declaration order.
     */
    public static final ColorSchemeKeyTokens e = h_2.d;
    public static final ColorSchemeKeyTokens f = h_2.e;
    public static final ColorSchemeKeyTokens g = h_2.f;
    public static final ShapeKeyTokens h = ShapeKeyTokens.CornerFull;
    public static final float i = DpKt.getDp((float) 40.0);
    public static final ColorSchemeKeyTokens j = ColorSchemeKeyTokens.OnSurfaceVariant;
    public static final ColorSchemeKeyTokens k = h_2.j;
    public static final ColorSchemeKeyTokens l = h_2.k;
    public static final ColorSchemeKeyTokens m = h_2.l;

    public final float a() {
        return c;
    }

    public final ShapeKeyTokens b() {
        return h;
    }

    public final float c() {
        return i;
    }
}
