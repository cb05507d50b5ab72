/*
 * The events an on-screen pad emits; Button also implements ButtonEvent.Input, so a pad button
 * event can be passed anywhere a ButtonEvent.Input is taken.
 */
package padevent

import android.view.KeyEvent
import app.input.ButtonEvent

/**
 * What an on-screen pad emits: a button going down or up (a key code and a KeyEvent action), a dial's direction
 * (axes from -1 to 1, 0 at rest) or a gesture on a control (its id).
 */
sealed class PadEvent {
    data class Button(val id: Int, val action: Int) : PadEvent(), ButtonEvent.Input {
        /**
         * The key code is reported as the id, unchanged.
         */
        override fun code() = id

        // Down is 1, up is 0.
        override fun state() = if (action == KeyEvent.ACTION_DOWN) 1 else 0
    }

    data class Direction(val id: Int, val xAxis: Float, val yAxis: Float) : PadEvent()

    data class Gesture(val id: Int) : PadEvent()
}
