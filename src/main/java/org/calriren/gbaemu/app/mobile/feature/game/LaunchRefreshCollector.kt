/*
 * Refreshes run state and overlay whenever a state-0 game window event, passed with auxFlow
 * through ResolveOnEventFlow, yields true.
 */
package org.calriren.gbaemu.app.mobile.feature.game

import app.input.ButtonEvent
import flowutil.collectEach
import kotlinx.coroutines.flow.Flow

internal suspend fun launchRefreshCollector(gameWindowEventFlow: Flow<ButtonEvent.Input>, activity: GameActivity, auxFlow: Flow<ButtonEvent.Input>) {
    collectEach(
        TrueFilterFlow(ResolveOnEventFlow(ZeroStateFilterFlow(gameWindowEventFlow), activity, auxFlow)),
        RefreshOnFlagChanged(activity)
    )
}
