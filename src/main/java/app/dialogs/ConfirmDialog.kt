/*
 * Shows a yes/no confirmation whose title and message come from string resource ids in the
 * arguments bundle, with the stock are-you-sure texts as the fallback. The companion builds the
 * bundle and shows the dialog at once. onViewCreated then reads the ids, fills the views and wires
 * the buttons to the onConfirm and onCancel callbacks. Confirming only invokes onConfirm, which
 * receives the dialog so it can dismiss it. The cancel button and a system cancel both invoke
 * onCancel.
 */
package app.dialogs

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.R
import app.util.valueOrDefault
import databinding.ConfirmBinding

class ConfirmDialog : DialogFragment() {

    /**
     * Set in onCreateView and null before then, so every use goes through safe calls.
     */
    var binding: ConfirmBinding? = null

    var onConfirm: ((ConfirmDialog) -> Unit)? = null
    var onCancel: ((ConfirmDialog) -> Unit)? = null

    /**
     * Overwritten from the arguments in onViewCreated, so setting it directly only takes effect
     * when arguments are null.
     */
    var titleResId: Int = R.string.ct_are_you_sure

    var messageResId: Int = R.string.ct_are_you_sure_message

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = ConfirmBinding.inflate(inflater, container, false)
        // A transparent window background plus no title feature leave only the inflated layout
        // visible.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog?.window?.apply {
            requestFeature(Window.FEATURE_NO_TITLE)
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = arguments
        if (args != null) {
            // Bundle.getInt returns 0 for a missing key, and the result passes through
            // valueOrDefault with the stock id as its fallback.
            titleResId =
                    args.getInt(KEY_TITLE_ID).valueOrDefault(R.string.ct_are_you_sure)
            messageResId =
                    args.getInt(KEY_MESSAGE_ID).valueOrDefault(R.string.ct_are_you_sure_message)
        }
        binding?.apply {
            tvTitle.setText(titleResId)
            // tvMessage, btnConfirm and btnCancel are nullable in the binding, so their setup is
            // skipped when they are absent.
            tvMessage?.let {
                // Only the stock message is styled; any other id is shown as plain text.
                if (messageResId == R.string.ct_are_you_sure_message) {
                    val finalMessage = String.format(
                            getString(R.string.ct_are_you_sure_message)
                    )
                    val styledMessage = SpannableString(finalMessage)
                    // Colour everything from the first line break to the end
                    val highlightStart = styledMessage.indexOf("\n")
                    val lengthOfText = styledMessage.length
                    styledMessage.setSpan(
                            ForegroundColorSpan(
                                    requireContext().getColor(R.color.message_highlight)
                            ),
                            highlightStart,
                            lengthOfText,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    it.text = styledMessage
                } else {
                    it.text = getString(messageResId)
                }
            }

            btnConfirm?.setOnClickListener {
                onConfirmClick(it)
            }

            btnCancel?.setOnClickListener {
                onCancelClick(it)
            }
        }
    }

    fun setOnYesListener(listener: (ConfirmDialog) -> Unit) {
        onConfirm = listener
    }

    fun setOnNoListener(listener: (ConfirmDialog) -> Unit) {
        onCancel = listener
    }

    /**
     * Does not dismiss; the callback gets this dialog and can dismiss it itself.
     */
    private fun onConfirmClick(view: View) {
        onConfirm?.invoke(this)
    }

    /**
     * The callback runs before the dismiss, and dismissAllowingStateLoss does not fail if the
     * host's state is already saved.
     */
    private fun onCancelClick(view: View) {
        onCancel?.invoke(this)
        dismissAllowingStateLoss()
    }

    /**
     * A back press or an outside touch lands here. The cancel button does not, because dismissing
     * is not cancelling, so onCancel runs once on either path.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancel?.invoke(this)
    }

    companion object {
        private const val KEY_TITLE_ID = "key_title_id"
        private const val KEY_MESSAGE_ID = "key_message_id"

        /**
         * Shows the dialog immediately and returns it. Callbacks can still be set on the result
         * because they are read only when a button is clicked.
         */
        fun newInstance(
                fragmentManager: FragmentManager,
                titleResId: Int,
                messageResId: Int
        ): ConfirmDialog {
            val dialog = ConfirmDialog()
            val b = Bundle()
            b.putInt(KEY_TITLE_ID, titleResId)
            b.putInt(KEY_MESSAGE_ID, messageResId)
            dialog.arguments = b
            dialog.show(fragmentManager, dialog.tag)
            return dialog
        }

        /**
         * Alias of newInstance.
         */
        fun show(fragmentManager: FragmentManager, titleResId: Int, messageResId: Int) =
                newInstance(fragmentManager, titleResId, messageResId)
    }
}
