/*
 * Reports how many games were added and how many failed, with both counts bold and coloured. It
 * offers a button that shows an ad through the injected PremiumManager. The counts travel in the
 * arguments bundle set by newInstance, which does not show the dialog. The dialog is assembled in
 * onCreateDialog from an inflated layout, and injection in onAttach must finish first so the
 * button can use premiumManager.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.R
import billing.PremiumManager
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class PremiumAddedDialog : DialogFragment() {

    @Inject
    lateinit var premiumManager: PremiumManager

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so premiumManager is set before later lifecycle
        // calls such as onCreateDialog.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = requireActivity().layoutInflater
        val layout = inflater.inflate(R.layout.dialog_games_added, null)
        layout.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(layout)
        dialog.window?.setBackgroundDrawable(
                ColorDrawable(
                        ContextCompat.getColor(
                                requireContext(),
                                R.color.dialog_background
                        )
                )
        )
        dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )

        // Missing arguments or keys give 0, which still formats and styles normally.
        val successGames = arguments?.getInt(KEY_SUCCESS_GAMES, 0) ?: 0
        val failedGames = arguments?.getInt(KEY_FAILURE_GAMES, 0) ?: 0

        val counterView = dialog.findViewById<TextView>(R.id.g_added_message)
        val styledMessage = SpannableString(
                String.format(
                        getString(R.string.dialog_games_added_message),
                        successGames.toString(),
                        failedGames.toString()
                )
        )
        // Bold and colour the success and failure counts inside the formatted message
        styledMessage.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                6 + successGames.toString().length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Uses the same range as the bold span above, so the success count is both bold and
        // coloured.
        styledMessage.setSpan(
                ForegroundColorSpan(
                        requireContext().getColor(R.color.added_games_success)
                ),
                0,
                6 + successGames.toString().length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The span offsets are fixed numbers plus digit counts, so they line up only while the
        // formatted resource keeps its fixed text around each count. With 12 added and 3 failed,
        // the first pair of spans covers 0 to 8 and the second pair covers 51 to 58.
        styledMessage.setSpan(
                StyleSpan(Typeface.BOLD),
                49 + successGames.toString().length,
                55 + successGames.toString().length + failedGames.toString().length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        styledMessage.setSpan(
                ForegroundColorSpan(
                        requireContext().getColor(R.color.added_games_failure)
                ),
                49 + successGames.toString().length,
                55 + successGames.toString().length + failedGames.toString().length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        counterView.text = styledMessage

        // When premiumManager.get() yields null or no activity is attached, no ad is asked for,
        // but the dialog is dismissed either way.
        dialog.findViewById<View>(R.id.btn_premium).setOnClickListener {
            activity?.let { activity ->
                premiumManager.get()?.showAd(activity)
            }
            dismissAllowingStateLoss()
        }

        return dialog
    }

    companion object {
        private const val KEY_SUCCESS_GAMES = "success_added_games"
        private const val KEY_FAILURE_GAMES = "failure_added_games"

        /**
         * Only builds the dialog, and the caller shows it. A negative count keeps its minus sign,
         * which the span lengths then include.
         */
        fun newInstance(successGames: Int, failedGames: Int): PremiumAddedDialog {
            val dialog = PremiumAddedDialog()
            val b = Bundle()
            b.putInt(KEY_SUCCESS_GAMES, successGames)
            b.putInt(KEY_FAILURE_GAMES, failedGames)
            dialog.arguments = b
            return dialog
        }
    }
}
