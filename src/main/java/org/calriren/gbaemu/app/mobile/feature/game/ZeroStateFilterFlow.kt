/*
 * Wraps the source so collectors receive only state-0 events, filtering through
 * ZeroStateFilterCollector on each collection.
 */
package org.calriren.gbaemu.app.mobile.feature.game

import app.input.ButtonEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ZeroStateFilterFlow(
    private val source: Flow<ButtonEvent.Input>
) : Flow<ButtonEvent.Input> {
    override suspend fun collect(collector: FlowCollector<ButtonEvent.Input>) {
        source.collect(ZeroStateFilterCollector(collector))
    }
}
