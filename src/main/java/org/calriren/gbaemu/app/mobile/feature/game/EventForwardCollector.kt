/*
 * Turns each button input event into a Unit signal and discards its code and state.
 */
package org.calriren.gbaemu.app.mobile.feature.game

import app.input.ButtonEvent
import kotlinx.coroutines.flow.FlowCollector

class EventForwardCollector(private val downstream: FlowCollector<Unit>) : FlowCollector<ButtonEvent.Input> {
    override suspend fun emit(event: ButtonEvent.Input) {
        downstream.emit(Unit)
    }
}
