/*
 * Forwards only input events whose state is 1, for any button code.
 */
package org.calriren.gbaemu.app.mobile.feature.game

import app.input.ButtonEvent
import kotlinx.coroutines.flow.FlowCollector

class ButtonStateFilterCollector(private val downstream: FlowCollector<ButtonEvent.Input>) : FlowCollector<ButtonEvent.Input> {
    override suspend fun emit(buttonEvent: ButtonEvent.Input) {
        // Any other state value, such as 0, is dropped.
        if (buttonEvent.state() == 1) {
            downstream.emit(buttonEvent)
        }
    }
}
