/*
 * Wraps a pad sequence as an Iterable; each iteration asks the sequence for a fresh iterator.
 */
package collection

import pad.Pad

/**
 * The pads an effect acts on.
 */
class PadCollection(private val pads: Sequence<Pad>) : Iterable<Pad> {
    override fun iterator() = pads.iterator()
}
