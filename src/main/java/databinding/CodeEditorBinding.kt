/*
 * Inflates code_editor and resolves its two inputs, their error labels, the action title and the
 * dismiss and save buttons in one pass, so callers hold typed references.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.R

/**
 * Views of layout code_editor, looked up once.
 */
class CodeEditorBinding(
    val root: View,
    val etCodeName: EditText,
    val etCodeValue: EditText,
    val tvDialogAction: TextView,
    val tvCodeNameError: TextView,
    val tvCodeValueError: TextView,
    val btnDismiss: View,
    val btnSave: View,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CodeEditorBinding {
            // With attachToParent true, inflate returns the parent, and the lookups below then
            // search the whole parent.
            val root = inflater.inflate(R.layout.code_editor, parent, attachToParent)
            // A missing id yields null from findViewById, which fails the non-null constructor
            // parameter at once.
            return CodeEditorBinding(
                root,
                root.findViewById(R.id.et_code_name),
                root.findViewById(R.id.et_code_value),
                root.findViewById(R.id.tv_dialog_action),
                root.findViewById(R.id.tv_code_name_error),
                root.findViewById(R.id.tv_code_value_error),
                root.findViewById(R.id.btn_dismiss),
                root.findViewById(R.id.btn_save),
            )
        }
    }
}
