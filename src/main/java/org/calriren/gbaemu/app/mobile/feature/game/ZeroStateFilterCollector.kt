/*
 * Forwards only input events whose state is 0, for any button code; counterpart of
 * ButtonStateFilterCollector.
 */
package org.calriren.gbaemu.app.mobile.feature.game

import app.input.ButtonEvent
import kotlinx.coroutines.flow.FlowCollector

class ZeroStateFilterCollector(private val downstream: FlowCollector<ButtonEvent.Input>) : FlowCollector<ButtonEvent.Input> {
    override suspend fun emit(buttonEvent: ButtonEvent.Input) {
        if (buttonEvent.state() == 0) {
            downstream.emit(buttonEvent)
        }
    }
}
