/*
 * Maps a button event flow to a Unit flow, one Unit per source event, through
 * EventForwardCollector.
 */
package org.calriren.gbaemu.app.mobile.feature.game

import app.input.ButtonEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EventForwardFlow(
    private val source: Flow<ButtonEvent.Input>
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect(EventForwardCollector(collector))
    }
}
