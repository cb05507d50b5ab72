/*
 * Converts between sp and dp through two parallel tables, interpolating linearly between
 * neighbouring entries. Both conversions call the shared Companion.interpolate, swapping which
 * array is searched and which supplies results, so each array must be sorted ascending for its
 * binary search. Negative inputs are converted by magnitude and the sign is reapplied, so f(-x)
 * equals -f(x).
 */
package app.fontscale;

import androidx.compose.ui.unit.fontscaling.MathUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Arrays;

public final class FontScaleConverter implements androidx.compose.ui.unit.fontscaling.FontScaleConverter {
    public static final Companion companion = new Companion(null);
    public static final int MIN_TABLE_SIZE;
    /**
     * Stored by reference, not copied, so later changes to the caller's arrays alter conversions,
     * equals and hashCode.
     */
    public final float[] fromSpValues;
    public final float[] toDpValues;

    static {
        MIN_TABLE_SIZE = 8;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public static final float lookup(Companion companion, float x, float[] xValues, float[] yValues) {
            return companion.interpolate(x, xValues, yValues);
        }

        public Companion() {
        }

        public final float interpolate(float x, float[] xValues, float[] yValues) {
            float absX = Math.abs(x);
            float sign = Math.signum(x);
            // Example: xValues [1,2,3], yValues [10,20,30] and x -1.5 give absX 1.5, sign -1, and
            // index -2 (insertion point 1).
            int index = Arrays.binarySearch(xValues, absX);
            float result;
            if (index >= 0) {
                result = yValues[index];
            } else {
                // binarySearch returns -(insertion point) - 1 for a missing key
                int x2IndexHigh = -(index + 1);
                // This is the entry just below absX. It is -1 when absX is below the first entry,
                // and interpolation then starts at (0,0).
                int x2IndexLow = x2IndexHigh - 1;
                float startX = 0.0F;
                // A low index on the last slot means absX exceeds every entry. In the example, x 6
                // returns 6 * 30 / 3 = 60, using signed x, so no sign step follows.
                if (x2IndexLow >= xValues.length - 1) {
                    // Beyond the table: scale by the ratio of the last entry
                    float lastX = xValues[xValues.length - 1];
                    float lastY = yValues[xValues.length - 1];
                    // Avoids dividing by zero when the last table entry is zero.
                    if (lastX == 0.0F) {
                        return 0.0F;
                    }
                    return x * (lastY / lastX);
                }
                float startY;
                float endX;
                float endY;
                if (x2IndexLow == -1) {
                    endX = xValues[0];
                    endY = yValues[0];
                    startY = 0.0F;
                } else {
                    startX = xValues[x2IndexLow];
                    endX = xValues[x2IndexHigh];
                    startY = yValues[x2IndexLow];
                    endY = yValues[x2IndexHigh];
                }
                // Maps absX from [startX, endX] onto [startY, endY]: 1.5 between (1,10) and (2,20)
                // gives 15, which the sign turns into -15.
                result = MathUtils.INSTANCE.constrainedMap(startY, endY, startX, endX, absX);
            }
            return sign * result;
        }
    }

    public FontScaleConverter(float[] fromSpValues, float[] toDpValues) {
        // Only the lengths are checked; the ascending order that binarySearch needs is not
        // verified.
        if (fromSpValues.length != toDpValues.length || fromSpValues.length == 0) {
            throw new IllegalArgumentException("Array lengths must match and be nonzero");
        }
        this.fromSpValues = fromSpValues;
        this.toDpValues = toDpValues;
    }

    @Override
    public float convertDpToSp(float dp) {
        return FontScaleConverter.Companion.lookup(FontScaleConverter.companion, dp, this.toDpValues, this.fromSpValues);
    }

    @Override
    public float convertSpToDp(float sp) {
        return FontScaleConverter.Companion.lookup(FontScaleConverter.companion, sp, this.fromSpValues, this.toDpValues);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof FontScaleConverter)) {
            return false;
        }
        FontScaleConverter that = (FontScaleConverter) other;
        return Arrays.equals(this.fromSpValues, that.fromSpValues) && Arrays.equals(this.toDpValues, that.toDpValues);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.fromSpValues) * 31 + Arrays.hashCode(this.toDpValues);
    }

    @Override
    public String toString() {
        return "FontScaleConverter{fromSpValues=" + Arrays.toString(this.fromSpValues) + ", toDpValues=" + Arrays.toString(this.toDpValues) + "}";
    }
}
