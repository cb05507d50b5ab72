/*
 * Inflates dialog_information and keeps its list and action button, found once by id, for a dialog
 * to fill and wire up.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R

/**
 * Views of layout dialog_information, looked up once.
 */
class InformationBinding(val root: View, val rvInfo: RecyclerView, val btnInformationAction: View) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): InformationBinding {
            // parent, when given, supplies layout parameters to the root even when the root is not
            // attached to it.
            val root = inflater.inflate(R.layout.dialog_information, parent, attachToParent)
            return InformationBinding(root, root.findViewById(R.id.rv_info), root.findViewById(R.id.btn_information_action))
        }
    }
}
