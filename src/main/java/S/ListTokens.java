/*
 * List item constants exposed through the shared instance a. They are key tokens for colors,
 * typography and shapes, plain floats, and values built by getDp or taken from ElevationTokens.
 * Most fields are aliases of earlier ones and are settled once in the static block when the class
 * first initializes, after which every accessor returns a fixed value. The accessors cover only
 * some of the fields.
 */
package S;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.ShapeKeyTokens;
import androidx.compose.material3.tokens.TypographyKeyTokens;
import androidx.compose.ui.unit.DpKt;

public final class ListTokens {
    public static final ListTokens a = new ListTokens();
    public static final ColorSchemeKeyTokens b = ColorSchemeKeyTokens.Surface;
    /**
     * These finals are assigned in the static block so each can reuse an earlier one. The compiler
     * rejects reading one before it is assigned.
     */
    public static final float c;
    public static final ShapeKeyTokens d;
    public static final ColorSchemeKeyTokens e;
    public static final float f;
    public static final ColorSchemeKeyTokens g;
    public static final float h;
    public static final ColorSchemeKeyTokens i;
    public static final float j;
    public static final float k;
    public static final ColorSchemeKeyTokens l;
    public static final ColorSchemeKeyTokens m;
    public static final ColorSchemeKeyTokens n;
    public static final ColorSchemeKeyTokens o;
    public static final ColorSchemeKeyTokens p;
    public static final ColorSchemeKeyTokens q;
    public static final ColorSchemeKeyTokens r;
    public static final ColorSchemeKeyTokens s;
    public static final ColorSchemeKeyTokens t;
    public static final ColorSchemeKeyTokens u;
    public static final TypographyKeyTokens v;
    public static final float w;
    public static final ColorSchemeKeyTokens x;
    public static final ColorSchemeKeyTokens y;
    public static final TypographyKeyTokens z;
    public static final ShapeKeyTokens A;
    public static final float B;
    public static final ColorSchemeKeyTokens C;
    public static final float D;
    public static final float E;
    public static final ShapeKeyTokens F;
    public static final float G;
    public static final ShapeKeyTokens H;
    public static final float I;
    public static final float J;
    public static final ColorSchemeKeyTokens K;
    public static final TypographyKeyTokens L;
    public static final ColorSchemeKeyTokens M;
    public static final ColorSchemeKeyTokens N;
    public static final ColorSchemeKeyTokens O;
    public static final ColorSchemeKeyTokens P;
    public static final float Q;
    public static final ColorSchemeKeyTokens R;
    public static final TypographyKeyTokens S;
    public static final float T;
    public static final ColorSchemeKeyTokens U;
    public static final float V;
    public static final ColorSchemeKeyTokens W;
    public static final TypographyKeyTokens X;
    public static final float Y;
    public static final ColorSchemeKeyTokens Z;

    static {
        // Reading ElevationTokens.a initializes that class first, so a() and d() below return set
        // values: c gets the value from 0.0, and k gets the one from 8.0.
        ElevationTokens levels = ElevationTokens.a;
        c = levels.a();
        d = ShapeKeyTokens.CornerNone;
        e = ColorSchemeKeyTokens.OnSurface;
        // f, h and j are plain floats and are not passed through getDp.
        f = 0.3F;
        // g, i and l alias e, so all three are ColorSchemeKeyTokens.OnSurface.
        g = e;
        h = 0.38F;
        i = g;
        j = 0.38F;
        k = levels.d();
        l = i;
        // m heads the OnSurfaceVariant chain, as e heads the OnSurface one; the two chains
        // interleave from n to u.
        m = ColorSchemeKeyTokens.OnSurfaceVariant;
        // Worked chain: u reaches ColorSchemeKeyTokens.OnSurface through r, o and l. t reaches ColorSchemeKeyTokens.OnSurfaceVariant
        // through s, q, p and n.
        n = m;
        o = l;
        p = n;
        q = p;
        r = o;
        s = q;
        t = s;
        u = r;
        v = TypographyKeyTokens.BodyLarge;
        w = DpKt.getDp(69f);
        x = ColorSchemeKeyTokens.PrimaryContainer;
        y = ColorSchemeKeyTokens.OnPrimaryContainer;
        z = TypographyKeyTokens.TitleMedium;
        A = ShapeKeyTokens.CornerFull;
        B = DpKt.getDp(40f);
        // C, K, N, O, R, U and W all follow t, so they hold ColorSchemeKeyTokens.OnSurfaceVariant. M and Z follow
        // u, so they hold ColorSchemeKeyTokens.OnSurface.
        C = t;
        D = DpKt.getDp(18f);
        // The shared 56.0 feeds E, G, J and Q, so changing it moves all four.
        float size = 56f;
        E = DpKt.getDp(size);
        // F and H repeat d, which is ShapeKeyTokens.CornerNone.
        F = d;
        G = DpKt.getDp(size);
        H = F;
        I = DpKt.getDp(100f);
        J = DpKt.getDp(size);
        K = C;
        L = TypographyKeyTokens.LabelSmall;
        M = u;
        N = K;
        O = N;
        // P is the only Primary key here, and it is set directly instead of through a chain.
        P = ColorSchemeKeyTokens.Primary;
        Q = DpKt.getDp(size);
        R = O;
        S = TypographyKeyTokens.BodyMedium;
        T = DpKt.getDp(88f);
        U = R;
        V = DpKt.getDp(24f);
        W = U;
        // X copies L, so t() returns TypographyKeyTokens.LabelSmall.
        X = L;
        Y = DpKt.getDp(72f);
        Z = M;
    }

    /**
     * a() returns b, ColorSchemeKeyTokens.Surface.
     */
    public final ColorSchemeKeyTokens a() {
        return b;
    }

    /**
     * b() returns c, ElevationTokens.a.a(), the value built from 0.0.
     */
    public final float b() {
        return c;
    }

    /**
     * c() returns d, ShapeKeyTokens.CornerNone, which F and H also hold.
     */
    public final ShapeKeyTokens c() {
        return d;
    }

    /**
     * d(), f() and h() return e, g and i, which are all ColorSchemeKeyTokens.OnSurface through the
     * alias chain.
     */
    public final ColorSchemeKeyTokens d() {
        return e;
    }

    /**
     * e() returns f, the plain 0.3.
     */
    public final float e() {
        return f;
    }

    public final ColorSchemeKeyTokens f() {
        return g;
    }

    /**
     * g() and i() both return 0.38, from h and j.
     */
    public final float g() {
        return h;
    }

    public final ColorSchemeKeyTokens h() {
        return i;
    }

    public final float i() {
        return j;
    }

    /**
     * j() returns u, not j. Accessor letters do not match field letters from here on.
     */
    public final ColorSchemeKeyTokens j() {
        return u;
    }

    /**
     * k() returns v, TypographyKeyTokens.BodyLarge.
     */
    public final TypographyKeyTokens k() {
        return v;
    }

    /**
     * l() returns C, which is ColorSchemeKeyTokens.OnSurfaceVariant because C copies t.
     */
    public final ColorSchemeKeyTokens l() {
        return C;
    }

    /**
     * Returns J, the value built from 56.0.
     */
    public final float m() {
        return J;
    }

    /**
     * n() returns K, ColorSchemeKeyTokens.OnSurfaceVariant through C.
     */
    public final ColorSchemeKeyTokens n() {
        return K;
    }

    /**
     * o() returns L, TypographyKeyTokens.LabelSmall, the same value t() gives through X.
     */
    public final TypographyKeyTokens o() {
        return L;
    }

    /**
     * p() returns R; tracing R back through O, N, K, C and t gives
     * ColorSchemeKeyTokens.OnSurfaceVariant.
     */
    public final ColorSchemeKeyTokens p() {
        return R;
    }

    /**
     * q() returns S, TypographyKeyTokens.BodyMedium.
     */
    public final TypographyKeyTokens q() {
        return S;
    }

    /**
     * r() returns T, the value built from 88.0.
     */
    public final float r() {
        return T;
    }

    /**
     * s() returns U, which follows R and so is also ColorSchemeKeyTokens.OnSurfaceVariant.
     */
    public final ColorSchemeKeyTokens s() {
        return U;
    }

    public final TypographyKeyTokens t() {
        return X;
    }

    /**
     * Returns Y, the value built from 72.0.
     */
    public final float u() {
        return Y;
    }
}
