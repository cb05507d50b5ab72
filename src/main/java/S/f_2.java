package S;

/**
 * Holds two constants: d_2.OutlineVariant and the value q builds from 1.0.
 */
public final class f_2 {
    public static final f_2 a = new f_2();
    public static final d_2 b = d_2.OutlineVariant;
    public static final float c = V0.i_2.q((float) 1.0);

    public final d_2 a() {
        return b;
    }

    public final float b() {
        return c;
    }
}
