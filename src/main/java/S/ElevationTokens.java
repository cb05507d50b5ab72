/*
 * Elevation values built by getDp, which the other token holders read through the instance a.
 */
package S;

import androidx.compose.ui.unit.DpKt;

/**
 * Six values are built from 0, 1, 3, 6, 8 and 12. Accessors a to d expose only those from 0, 3, 6
 * and 8.
 */
public final class ElevationTokens {
    public static final ElevationTokens a = new ElevationTokens();
    public static final float b = DpKt.getDp(0f);
    public static final float c = DpKt.getDp(1f);
    public static final float d = DpKt.getDp(3f);
    public static final float e = DpKt.getDp(6f);
    public static final float f = DpKt.getDp(8f);
    public static final float g = DpKt.getDp(12f);

    public final float a() {
        return b;
    }

    /**
     * b() returns d, the value from 3.0, which BottomAppBarTokens.c reads; c() likewise feeds
     * DialogTokens.h.
     */
    public final float b() {
        return d;
    }

    public final float c() {
        return e;
    }

    /**
     * d() returns f, the value from 8.0, which ListTokens.k reads; ListTokens.c reads a().
     */
    public final float d() {
        return f;
    }
}
