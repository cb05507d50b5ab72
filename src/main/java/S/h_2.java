package S;

public final class h_2 {
    public static final h_2 a = new h_2();
    public static final d_2 b = d_2.OnSurface;
    public static final float c = V0.i_2.q((float) 24.0);
    public static final d_2 d = d_2.Primary;
    /**
     * e, f and g chain from d, and k, l and m chain from j. So they hold d_2.Primary and
     * d_2.OnSurfaceVariant, and this depends on declaration order.
     */
    public static final d_2 e = h_2.d;
    public static final d_2 f = h_2.e;
    public static final d_2 g = h_2.f;
    public static final l_2 h = l_2.CornerFull;
    public static final float i = V0.i_2.q((float) 40.0);
    public static final d_2 j = d_2.OnSurfaceVariant;
    public static final d_2 k = h_2.j;
    public static final d_2 l = h_2.k;
    public static final d_2 m = h_2.l;

    public final float a() {
        return c;
    }

    public final l_2 b() {
        return h;
    }

    public final float c() {
        return i;
    }
}
