/*
 * Converts a fixed-point int back to a float by dividing it by scale.
 */
package app.scale

/**
 * An int stored in steps of 1/scale, e.g. 6 with scale 10 is 0.6.
 */
class ScaledValue(private val value: Int, private val scale: Int) {
    fun toFloat(): Float = value.toFloat() / scale
}
