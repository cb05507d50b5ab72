/*
 * Wraps the source so collectors receive only events with state 1, filtering through
 * ButtonStateFilterCollector on each collection.
 */
package org.calriren.gbaemu.app.mobile.feature.game

import app.input.ButtonEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ButtonStateFilterFlow(
    private val source: Flow<ButtonEvent.Input>
) : Flow<ButtonEvent.Input> {
    override suspend fun collect(collector: FlowCollector<ButtonEvent.Input>) {
        source.collect(ButtonStateFilterCollector(collector))
    }
}
