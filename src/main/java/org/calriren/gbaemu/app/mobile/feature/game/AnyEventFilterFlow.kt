/*
 * Narrows an untyped flow to button input events, wrapping each downstream collector in
 * AnyEventFilterCollector when collection starts.
 */
package org.calriren.gbaemu.app.mobile.feature.game

import app.input.ButtonEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AnyEventFilterFlow(
    private val source: Flow<Any?>
) : Flow<ButtonEvent.Input> {
    override suspend fun collect(collector: FlowCollector<ButtonEvent.Input>) {
        source.collect(AnyEventFilterCollector(collector))
    }
}
