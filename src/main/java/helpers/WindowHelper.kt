/*
 * Sets the full-screen window flag on an activity, which hides the status bar.
 */
package helpers

import android.app.Activity
import android.view.WindowManager

object WindowHelper {
    /**
     * Full screen, like the game the wall covers. Call before setContentView.
     */
    fun install(activity: Activity) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}
