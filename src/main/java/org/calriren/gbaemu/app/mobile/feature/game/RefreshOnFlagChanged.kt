/*
 * Refreshes run state, then overlay, on each call; the flag value is ignored.
 */
package org.calriren.gbaemu.app.mobile.feature.game

class RefreshOnFlagChanged(private val activity: GameActivity) : suspend (Boolean) -> Unit {
    override suspend fun invoke(flag: Boolean) {
        activity.refreshRunState()
        activity.refreshOverlay()
    }
}
