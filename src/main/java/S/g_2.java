package S;

/**
 * Six values are built from 0, 1, 3, 6, 8 and 12. Accessors a to d expose only those from 0, 3, 6
 * and 8.
 */
public final class g_2 {
    public static final g_2 a = new g_2();
    public static final float b = V0.i_2.q((float) 0.0);
    public static final float c = V0.i_2.q((float) 1.0);
    public static final float d = V0.i_2.q((float) 3.0);
    public static final float e = V0.i_2.q((float) 6.0);
    public static final float f = V0.i_2.q((float) 8.0);
    public static final float g = V0.i_2.q((float) 12.0);

    public final float a() {
        return b;
    }

    public final float b() {
        return d;
    }

    public final float c() {
        return e;
    }

    public final float d() {
        return f;
    }
}
