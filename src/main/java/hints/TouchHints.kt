/*
 * Shows a one-time toast hint, remembered by a flag in a private preferences file.
 */
package hints

import android.app.Activity
import android.content.Context
import android.widget.Toast
import app.R

object TouchHints {
    /**
     * Tells, once per install, how to steer a control by tilting.
     */
    fun showTiltHint(activity: Activity) {
        val prefs = activity.getSharedPreferences("touch_hints", Context.MODE_PRIVATE)
        if (prefs.getBoolean("tilt_hint_shown", false)) return
        // The flag is written before the toast, so a later call finds it set and returns. It stays
        // set until the app's data is cleared.
        prefs.edit().putBoolean("tilt_hint_shown", true).apply()
        Toast.makeText(activity, R.string.tilt_hint, Toast.LENGTH_LONG).show()
    }
}
