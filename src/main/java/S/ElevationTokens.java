package S;

import androidx.compose.ui.unit.DpKt;

/**
 * Six values are built from 0, 1, 3, 6, 8 and 12. Accessors a to d expose only those from 0, 3, 6
 * and 8.
 */
public final class ElevationTokens {
    public static final ElevationTokens a = new ElevationTokens();
    public static final float b = DpKt.getDp((float) 0.0);
    public static final float c = DpKt.getDp((float) 1.0);
    public static final float d = DpKt.getDp((float) 3.0);
    public static final float e = DpKt.getDp((float) 6.0);
    public static final float f = DpKt.getDp((float) 8.0);
    public static final float g = DpKt.getDp((float) 12.0);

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
