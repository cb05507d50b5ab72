/*
 * Full-screen message dialog that formats a folder-games string into its text and offers OK, No
 * and close buttons. The whole window is built in onCreateDialog from an inflated layout rather
 * than in onCreateView, so views are looked up on the dialog itself. The companion stores the
 * string in arguments and shows the dialog at once. positiveAction and negativeAction are read
 * only on click, so they can be set on the returned instance.
 */
package app.dialogs

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.R

class FolderGamesDialog : DialogFragment() {

    var positiveAction: (() -> Unit)? = null
    var negativeAction: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = requireActivity().layoutInflater
        val layout = inflater.inflate(R.layout.dialog_folder_games, null)
        // Layout params are set by hand because the view is inflated without a parent.
        layout.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )
        val dialog = super.onCreateDialog(savedInstanceState)
        // Must come before setContentView, since requesting a window feature after content is
        // added throws.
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
        // Makes the window fill the screen in both directions after the content is set.
        dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )

        // A missing bundle or key gives an empty string, which is still formatted into the
        // message.
        val folderGames = arguments?.getString(KEY_FOLDER_GAMES).orEmpty()

        // Close dismisses without running either action.
        dialog.findViewById<ImageButton>(R.id.btn_close_dialog)
                .setOnClickListener { dismiss() }

        dialog.findViewById<TextView>(R.id.tv_folder_message).apply {
            val message = SpannableString(
                    String.format(
                            getString(R.string.dialog_folder_games_message),
                            folderGames
                    )
            )
            text = message
        }

        // Each button runs its action, if one is set, before dismissing.
        dialog.findViewById<View>(R.id.btn_ok)
                .setOnClickListener {
                    positiveAction?.invoke()
                    dismiss()
                }

        dialog.findViewById<View>(R.id.btn_games_no)
                .setOnClickListener {
                    negativeAction?.invoke()
                    dismiss()
                }

        return dialog
    }

    companion object {
        private const val KEY_FOLDER_GAMES = "folder_games"

        fun newInstance(fm: FragmentManager, folderGames: String): FolderGamesDialog {
            val dialog = FolderGamesDialog()
            val b = Bundle()
            b.putString(KEY_FOLDER_GAMES, folderGames)
            dialog.arguments = b
            dialog.show(fm, dialog.tag)
            return dialog
        }

        fun show(fm: FragmentManager, folderGames: String) = newInstance(fm, folderGames)
    }
}
