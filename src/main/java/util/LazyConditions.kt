package util

/**
 * The conditions' results in turn, each computed only when reached.
 */
fun lazyConditions(vararg conditions: () -> Boolean): Sequence<Boolean> = conditions.asSequence().map { it() }
