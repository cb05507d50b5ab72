/*
 * Inflates one row of the codes list, item_code, and keeps only its root, because the holder finds
 * the row's views itself.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.R

/**
 * Layout item_code; its views are looked up by the list's view holder.
 */
class ItemCodeBinding(val root: View) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemCodeBinding =
            ItemCodeBinding(inflater.inflate(R.layout.item_code, parent, attachToParent))
    }
}
