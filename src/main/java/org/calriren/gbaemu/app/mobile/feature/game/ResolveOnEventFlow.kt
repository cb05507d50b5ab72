/*
 * Each collect starts a new collection of source, wrapping the collector in
 * ResolveOnEventCollector, so every source event yields one Boolean; collecting twice runs resolve
 * twice per event.
 */
package org.calriren.gbaemu.app.mobile.feature.game

import app.input.ButtonEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * source decides when to emit; auxSource is only handed to resolve, never collected here.
 */
class ResolveOnEventFlow(
    private val source: Flow<ButtonEvent.Input>,
    private val activity: GameActivity,
    private val auxSource: Flow<ButtonEvent.Input>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(ResolveOnEventCollector(collector, activity, auxSource))
    }
}
