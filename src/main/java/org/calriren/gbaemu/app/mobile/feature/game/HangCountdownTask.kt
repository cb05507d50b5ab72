/*
 * Timer task that lowers a shared counter by one on each run and shows the new value, hiding the
 * countdown view and cancelling itself once the counter reaches zero.
 */
package org.calriren.gbaemu.app.mobile.feature.game

import android.view.View
import java.util.TimerTask
import kotlin.jvm.internal.Ref

/**
 * Updates the hang countdown text.
 *
 */
class HangCountdownTask(
    private val activity: GameActivity,
    private val count: Ref.IntRef,
) : TimerTask() {
    override fun run() {
        // View changes must happen on the UI thread, so the decrement runs there too.
        activity.runOnUiThread { updateHangCountdown(count, activity, this) }
    }

    private companion object {
        private fun updateHangCountdown(
            count: Ref.IntRef,
            activity: GameActivity,
            task: HangCountdownTask,
        ) {
            count.element--
            activity.tvHangCountdown.text = count.element.toString()
            if (count.element == 0) {
                activity.tvHangCountdown.visibility = View.GONE
                task.cancel()
            }
        }
    }
}
