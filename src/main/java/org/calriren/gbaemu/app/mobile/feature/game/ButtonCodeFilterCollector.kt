/*
 * Forwards only input events whose code is KEYCODE_BUTTON_MODE and drops the rest.
 */
package org.calriren.gbaemu.app.mobile.feature.game

import android.view.KeyEvent
import app.input.ButtonEvent
import kotlinx.coroutines.flow.FlowCollector

class ButtonCodeFilterCollector(private val downstream: FlowCollector<ButtonEvent.Input>) : FlowCollector<ButtonEvent.Input> {
    override suspend fun emit(buttonEvent: ButtonEvent.Input) {
        // State is not checked, so every state of this button passes.
        if (buttonEvent.code() == KeyEvent.KEYCODE_BUTTON_MODE) {
            downstream.emit(buttonEvent)
        }
    }
}
