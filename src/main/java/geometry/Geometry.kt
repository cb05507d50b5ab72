package geometry

import kotlin.math.hypot

/**
 * Euclidean distance between two points: distance(0f, 3f, 0f, 4f) is hypot(-3f, -4f), which is 5.
 */
object Geometry {
    /**
     * The distance between (x1, y1) and (x2, y2); the arguments come x first, then y.
     */
    fun distance(x1: Float, x2: Float, y1: Float, y2: Float): Float = hypot(x1 - x2, y1 - y2)
}
