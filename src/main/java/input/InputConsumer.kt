/*
 * Holds an input's latest enabled event. Events that arrive disabled are dropped and leave the
 * previous one in last, which stays null until the first enabled event.
 */
package input

import android.graphics.Rect
import controls.ControlStates
import controls.ItemList

/**
 * The stick state and insets of an input, and whether it is on.
 */
data class InputEvent(val enabled: Boolean, val state: ControlStates.State, val insets: Rect)

/**
 * Keeps the last enabled input event for the given keys, in the given merged state.
 */
class InputConsumer(val items: ItemList, val mergedState: Int) {
    var last: InputEvent? = null
        private set

    fun consume(event: InputEvent) {
        if (event.enabled) last = event
    }
}
