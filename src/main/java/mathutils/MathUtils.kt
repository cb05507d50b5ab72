package mathutils

/**
 * The value at t between a (t = 0) and b (t = 1); t outside 0..1 extrapolates.
 */
fun linearInterpolation(t: Float, a: Float, b: Float): Float = a + (b - a) * t
