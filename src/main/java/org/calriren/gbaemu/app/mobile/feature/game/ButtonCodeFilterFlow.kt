/*
 * Cold flow that applies ButtonCodeFilterCollector to its source; each collect call starts a new
 * collection of the source.
 */
package org.calriren.gbaemu.app.mobile.feature.game

import app.input.ButtonEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ButtonCodeFilterFlow(
    private val source: Flow<ButtonEvent.Input>
) : Flow<ButtonEvent.Input> {
    override suspend fun collect(collector: FlowCollector<ButtonEvent.Input>) {
        source.collect(ButtonCodeFilterCollector(collector))
    }
}
