/*
 * Dialog constants exposed through the shared instance a. They are key tokens for colors,
 * typography and shape, a value built by getDp, and an elevation taken from ElevationTokens. The
 * accessors return only some of the fields, and their letters do not match the field letters, so
 * callers must go by what each one returns.
 */
package S;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.ShapeKeyTokens;
import androidx.compose.material3.tokens.TypographyKeyTokens;
import androidx.compose.ui.unit.DpKt;

public final class DialogTokens {
    public static final DialogTokens a = new DialogTokens();
    public static final ColorSchemeKeyTokens b = ColorSchemeKeyTokens.Primary;
    /**
     * c, d and f chain back to b, so all four hold ColorSchemeKeyTokens.Primary. Java initializes them in
     * declaration order, which keeps the chain valid.
     */
    public static final ColorSchemeKeyTokens c = DialogTokens.b;
    public static final ColorSchemeKeyTokens d = DialogTokens.c;
    public static final TypographyKeyTokens e = TypographyKeyTokens.LabelLarge;
    public static final ColorSchemeKeyTokens f = DialogTokens.d;
    public static final ColorSchemeKeyTokens g = ColorSchemeKeyTokens.Surface;
    /**
     * h is ElevationTokens.c(), the value built from 6.0.
     */
    public static final float h = ElevationTokens.a.c();
    public static final ShapeKeyTokens i = ShapeKeyTokens.CornerExtraLarge;
    public static final ColorSchemeKeyTokens j = ColorSchemeKeyTokens.SurfaceTint;
    public static final ColorSchemeKeyTokens k = ColorSchemeKeyTokens.OnSurface;
    public static final TypographyKeyTokens l = TypographyKeyTokens.HeadlineSmall;
    public static final ColorSchemeKeyTokens m = ColorSchemeKeyTokens.OnSurfaceVariant;
    public static final TypographyKeyTokens n = TypographyKeyTokens.BodyMedium;
    public static final ColorSchemeKeyTokens o = ColorSchemeKeyTokens.Secondary;
    public static final float p = DpKt.getDp(24f);

    /**
     * Returns d, which is ColorSchemeKeyTokens.Primary through the c and b chain.
     */
    public final ColorSchemeKeyTokens a() {
        return d;
    }

    /**
     * b() returns e, TypographyKeyTokens.LabelLarge.
     */
    public final TypographyKeyTokens b() {
        return e;
    }

    /**
     * c() returns g, ColorSchemeKeyTokens.Surface.
     */
    public final ColorSchemeKeyTokens c() {
        return g;
    }

    public final float d() {
        return h;
    }

    /**
     * e() returns i, ShapeKeyTokens.CornerExtraLarge.
     */
    public final ShapeKeyTokens e() {
        return i;
    }

    /**
     * f() returns k, ColorSchemeKeyTokens.OnSurface, not the field f.
     */
    public final ColorSchemeKeyTokens f() {
        return k;
    }

    /**
     * g() returns l, TypographyKeyTokens.HeadlineSmall.
     */
    public final TypographyKeyTokens g() {
        return l;
    }

    /**
     * h() returns o, ColorSchemeKeyTokens.Secondary; the next two accessors go back to m and n.
     */
    public final ColorSchemeKeyTokens h() {
        return o;
    }

    public final ColorSchemeKeyTokens i() {
        return m;
    }

    /**
     * j() returns n, TypographyKeyTokens.BodyMedium.
     */
    public final TypographyKeyTokens j() {
        return n;
    }
}
