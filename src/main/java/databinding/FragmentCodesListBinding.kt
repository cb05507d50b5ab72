/*
 * Inflates fragment_codes_list and keeps its list and three buttons as typed fields, so callers
 * look each view up only once. The companion's inflate is the way to build it.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R

/**
 * Views of layout fragment_codes_list, looked up once.
 */
class FragmentCodesListBinding(
    val root: View,
    val codesList: RecyclerView,
    val btnAddCode: View,
    val btnHowTo: View,
    val btnApply: View,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentCodesListBinding {
            // root is what the inflater returns, and every view below is found by id within it.
            val root = inflater.inflate(R.layout.fragment_codes_list, parent, attachToParent)
            return FragmentCodesListBinding(
                root,
                root.findViewById(R.id.codes_list),
                root.findViewById(R.id.btn_add_code),
                root.findViewById(R.id.btn_how_to),
                root.findViewById(R.id.btn_apply),
            )
        }
    }
}
