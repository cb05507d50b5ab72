/*
 * Lets the user enter or edit a code's name and value in a bottom sheet, then hands both strings
 * to the caller's onSave callback. newInstance packs the action label and the starting text into
 * the fragment arguments, and onViewCreated reads them back into the fields and binds the buttons.
 * Saving hides earlier error labels and then validates. Only when both fields are non-empty is
 * onSave called and the sheet dismissed.
 */
package org.calriren.gbaemu.app.mobile.feature.codes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.CodeEditorBinding
import app.res.StringIds
import app.ui.ClickBinder

class CodeEditorSheet : BottomSheetDialogFragment() {

    /**
     * Null until onCreateView runs, so onViewCreated returns early without it.
     */
    private var binding: CodeEditorBinding? = null
    /**
     * If nothing sets this, a valid save just closes the sheet without passing the text on.
     */
    var onSave: ((String, String) -> Unit)? = null

    val tagName = "CodeEditorSheet"

    companion object {
        fun newInstance(
            action: String,
            codeName: String = "",
            codeValue: String = ""
        ): CodeEditorSheet {
            val sheet = CodeEditorSheet()
            // These keys must match the ones read back in onViewCreated.
            val args = Bundle().apply {
                putString("dialog_action", action)
                putString("code_name", codeName)
                putString("code_value", codeValue)
            }
            sheet.arguments = args
            return sheet
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CodeEditorBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        
        val args = arguments
        if (args != null) {
            b.etCodeName.setText(args.getString("code_name", ""))
            b.etCodeValue.setText(args.getString("code_value", ""))
        }
        
        // A missing action, for example when the sheet has no arguments, falls back to the default
        // string resource.
        b.tvDialogAction.setText(args?.getString("dialog_action") ?: getString(StringIds.defaultCodeAction))
        
        ClickBinder.bind(b.btnDismiss) {
            dismissSheet()
        }
        
        ClickBinder.bind(b.btnSave) {
            // Both labels are hidden first so that an error fixed since the last attempt does not
            // stay visible.
            b.tvCodeNameError.visibility = View.GONE
            b.tvCodeValueError.visibility = View.GONE
            
            val errors = validateInputs()
            if (errors.isEmpty()) {
                onSave?.invoke(b.etCodeName.text.toString(), b.etCodeValue.text.toString())
                dismissSheet()
            } else {
                if (errors.containsKey("name")) {
                    b.tvCodeNameError.text = errors["name"]
                    b.tvCodeNameError.visibility = View.VISIBLE
                }
                if (errors.containsKey("value")) {
                    b.tvCodeValueError.text = errors["value"]
                    b.tvCodeValueError.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun dismissSheet() {
        dismiss()
    }

    private fun validateInputs(): Map<String, String> {
        val errors = mutableMapOf<String, String>()
        // Only a completely empty field fails, so text made only of spaces counts as filled. Both
        // checks always run, so an empty name and an empty value give two entries.
        if (binding?.etCodeName?.text.toString() == "") {
            errors["name"] = "Code Name should not be empty"
        }
        if (binding?.etCodeValue?.text.toString() == "") {
            errors["value"] = "Code Value should not be empty"
        }
        return errors
    }
}
