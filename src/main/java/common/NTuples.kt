/*
 * Small data-class tuples of two, three or five values, and a vararg all-true check.
 */
package common

// Holders for combine's results, taken apart by name.

data class NTuple2<A, B>(val first: A, val second: B)

data class NTuple3<A, B, C>(val first: A, val second: B, val third: C)

data class NTuple5<A, B, C, D, E>(val first: A, val second: B, val third: C, val fourth: D, val fifth: E)

/**
 * An empty call returns true, since all holds vacuously.
 */
fun allTrue(vararg values: Boolean): Boolean = values.all { it }
