/*
 * Returns defaultValue when value is zero, so a zero value is never passed through.
 */
package app.util;

public abstract class IntUtils {
    public static final int valueOrDefault(int value, int defaultValue) {
        return value == 0 ? defaultValue : value;
    }
}
