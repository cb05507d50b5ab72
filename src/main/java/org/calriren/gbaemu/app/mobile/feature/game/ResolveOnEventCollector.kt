/*
 * A FlowCollector that answers each event by calling ActivityFlowHelper.resolve with the activity,
 * DrawableIds.iconRes and the stored flow, then passes the Boolean downstream. Results stay in
 * event order, since each emit finishes before the next.
 */
package org.calriren.gbaemu.app.mobile.feature.game

import app.input.ButtonEvent
import app.res.DrawableIds
import app.ui.ActivityFlowHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResolveOnEventCollector(
    private val downstream: FlowCollector<Boolean>,
    private val activity: GameActivity,
    private val source: Flow<ButtonEvent.Input>
) : FlowCollector<ButtonEvent.Input> {
    override suspend fun emit(event: ButtonEvent.Input) {
        // Each incoming event triggers a new resolve call, but the event itself is not passed to
        // it.
        val flag: Boolean = ActivityFlowHelper.resolve(activity, DrawableIds.iconRes, source)
        downstream.emit(flag)
    }
}
