/*
 * Types only, with no logic: sealed stick events that a when can match exhaustively, a four-axis
 * state snapshot and a holder of key codes.
 */
package controls

/**
 * Stick events and states as the game screen's unused stick-state folding reads them: the left stick's axes come
 * one per event, the right stick's together.
 */
object ControlEvents {
    sealed class Event {
        object None : Event()

        data class LeftX(val value: Float) : Event()

        data class LeftY(val value: Float) : Event()

        data class Right(val x: Float, val y: Float) : Event()
    }
}

object ControlStates {
    /**
     * lx and ly are the left stick's axes and rx and ry the right's, matching the events above.
     */
    data class State(val lx: Float, val ly: Float, val rx: Float, val ry: Float)
}

/**
 * The key codes an input consumer takes.
 */
class ItemList(val keyCodes: List<Int>)
