/*
 * Full-width dialog with a close button and an info button, whose title can be replaced by a
 * string stored in its arguments. onStart sizes the window. onViewCreated reads the title through
 * getTitleFromFragment and wires both buttons. The info button dismisses first and then runs
 * confirmAction.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import databinding.CustomTitleBinding

class CustomTitleDialog : DialogFragment() {

    var binding: CustomTitleBinding? = null

    var confirmAction: (() -> Unit)? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = CustomTitleBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()

        // Runs in onStart because the window exists by then. The width is the screen width in
        // pixels, and an outside touch cancels the dialog.
        dialog?.let { dialog ->
            val width = resources.displayMetrics.widthPixels
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window?.setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)
            dialog.setCanceledOnTouchOutside(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val customTitle = getTitleFromFragment(this)

        binding?.apply {
            // An empty string means no title was supplied, so the layout's own title text stays.
            if (customTitle != "") {
                tvTitle.text = customTitle
            }
            btnClose.setOnClickListener { dismissSelf() }
            btnInfo.setOnClickListener {
                dismissSelf()
                confirmAction?.invoke()
            }
        }
    }

    private fun dismissSelf() {
        dismissAllowingStateLoss()
    }

    companion object {
        private val CUSTOM_TITLE_KEY = "KEY_CUSTOM_TITLE"

        /**
         * Returns an empty string when arguments are null or lack the key.
         */
        fun getTitleFromFragment(fragment: CustomTitleDialog): String {
            if (fragment.arguments != null && fragment.arguments!!.containsKey(CUSTOM_TITLE_KEY))
                return fragment.arguments!!.getString(
                        CUSTOM_TITLE_KEY
                ) as String
            else return ""
        }

        /**
         * The bundle is empty, so a title appears only if a string under the title key is added to
         * the arguments later. The dialog is not shown here.
         */
        fun newInstance(): CustomTitleDialog {
            val args = Bundle()

            val fragment = CustomTitleDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
