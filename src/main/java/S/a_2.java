package S;

/**
 * Constants holder. c is g_2.b(), the value built from 3.0, and d is built from 80.0.
 */
public final class a_2 {
    public static final a_2 a = new a_2();
    public static final d_2 b = d_2.Surface;
    public static final float c = g_2.a.b();
    public static final float d = V0.i_2.q((float) 80.0);
    public static final l_2 e = l_2.CornerNone;
    public static final d_2 f = d_2.SurfaceTint;

    public final float a() {
        return c;
    }
}
