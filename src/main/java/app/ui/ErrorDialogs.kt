/*
 * Shows a one-button alert and reports its closing to the caller.
 */
package app.ui

import android.app.Activity
import androidx.appcompat.app.AlertDialog

object ErrorDialogs {
    /**
     * onDismiss runs however the dialog closes.
     */
    fun show(activity: Activity, message: String, title: String, onDismiss: () -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { onDismiss() }
            .show()
    }
}
