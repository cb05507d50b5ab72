/*
 * Base for store dialogs: it turns off cancellation on creation and forwards each dismissal to an
 * optional callback.
 */
package app.store

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * Dialog that Back or an outside tap cannot close: subclasses dismiss it themselves, setting
 * dismissAllowed first where their onDismiss checks it. dismissCallback runs once it is dismissed.
 */
open class BaseDialogFragment : DialogFragment() {
    open var dismissCallback: (() -> Unit)? = null
    open var resultCallback: (() -> Unit)? = null
    var dismissAllowed: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, so the flag is already in place when the dialog is built.
        isCancelable = false
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the fragment's own dismissal handling, and a null callback is skipped.
        dismissCallback?.invoke()
    }
}
