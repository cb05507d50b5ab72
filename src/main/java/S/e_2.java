package S;

public final class e_2 {
    public static final e_2 a = new e_2();
    public static final d_2 b = d_2.Primary;
    /**
     * c, d and f chain back to b, so all four hold d_2.Primary. Java initializes them in
     * declaration order, which keeps the chain valid.
     */
    public static final d_2 c = e_2.b;
    public static final d_2 d = e_2.c;
    public static final r_2 e = r_2.LabelLarge;
    public static final d_2 f = e_2.d;
    public static final d_2 g = d_2.Surface;
    /**
     * h is g_2.c(), the value built from 6.0.
     */
    public static final float h = g_2.a.c();
    public static final l_2 i = l_2.CornerExtraLarge;
    public static final d_2 j = d_2.SurfaceTint;
    public static final d_2 k = d_2.OnSurface;
    public static final r_2 l = r_2.HeadlineSmall;
    public static final d_2 m = d_2.OnSurfaceVariant;
    public static final r_2 n = r_2.BodyMedium;
    public static final d_2 o = d_2.Secondary;
    public static final float p = V0.i_2.q((float) 24.0);

    /**
     * Returns d, which is d_2.Primary through the c and b chain.
     */
    public final d_2 a() {
        return d;
    }

    public final r_2 b() {
        return e;
    }

    public final d_2 c() {
        return g;
    }

    public final float d() {
        return h;
    }

    public final l_2 e() {
        return i;
    }

    public final d_2 f() {
        return k;
    }

    public final r_2 g() {
        return l;
    }

    public final d_2 h() {
        return o;
    }

    public final d_2 i() {
        return m;
    }

    public final r_2 j() {
        return n;
    }
}
