/*
 * A closed set of input events: a button, a dial direction, or a triple tap or first touch on an
 * Int key. A when over GameEvent must cover all three.
 */
package input

import padevent.PadEvent

/**
 * A pad event as the game screen's unused event collectors sort it: a primary (button) or secondary (dial) event,
 * or a touch gesture on a key.
 */
sealed class GameEvent {
    data class Primary(val button: PadEvent.Button) : GameEvent()

    data class Secondary(val direction: PadEvent.Direction) : GameEvent()

    data class Touch(val gesture: GestureType, val key: Int) : GameEvent()
}

enum class GestureType { TRIPLE_TAP, FIRST_TOUCH }
