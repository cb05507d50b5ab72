package org.calriren.gbaemu.app.mobile.feature.game

import app.input.ButtonEvent
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the values that are button input events.
class AnyEventFilterCollector(private val downstream: FlowCollector<ButtonEvent.Input>) : FlowCollector<Any?> {
    /**
     * A null value fails the type check, so nulls are dropped, not forwarded.
     */
    override suspend fun emit(event: Any?) {
        if (event is ButtonEvent.Input) downstream.emit(event)
    }
}
