/*
 * Inflates the confirm layout and resolves its title, message and two buttons once. With
 * attachToParent true, the root is the parent, so the lookups search the whole parent.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.R

/**
 * Views of layout confirm, looked up once.
 */
class ConfirmBinding(val root: View, val tvTitle: TextView, val tvMessage: TextView, val btnConfirm: View, val btnCancel: View) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ConfirmBinding {
            val root = inflater.inflate(R.layout.confirm, parent, attachToParent)
            return ConfirmBinding(root, root.findViewById(R.id.tv_title), root.findViewById(R.id.tv_message), root.findViewById(R.id.btn_confirm), root.findViewById(R.id.btn_cancel))
        }
    }
}
