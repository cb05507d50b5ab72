/*
 * Inflates custom_title and resolves its title and its close and info buttons once. With
 * attachToParent true, the root is the parent, and the lookups search it whole.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.R

/**
 * Views of layout custom_title, looked up once.
 */
class CustomTitleBinding(val root: View, val tvTitle: TextView, val btnClose: View, val btnInfo: View) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CustomTitleBinding {
            val root = inflater.inflate(R.layout.custom_title, parent, attachToParent)
            return CustomTitleBinding(root, root.findViewById(R.id.tv_title), root.findViewById(R.id.btn_close), root.findViewById(R.id.btn_info))
        }
    }
}
