/*
 * Reads the game activity's lifecycle state once, at call time; only RESUMED qualifies, and
 * STARTED or any lower state gives false.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import app.input.ButtonEvent
import kotlinx.coroutines.flow.Flow
import org.calriren.gbaemu.app.mobile.feature.game.GameActivity

object ActivityFlowHelper {
    /**
     * Whether the game screen is in front, so that its run state and overlay are worth refreshing.
     */
    suspend fun resolve(activity: GameActivity, iconRes: Int, events: Flow<ButtonEvent.Input>): Boolean =
        activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
}
