/*
 * Inflates activity_codes without a parent and looks up its toolbar once, for callers to keep.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.R

/**
 * Views of layout activity_codes, looked up once.
 */
class ActivityCodesBinding(val root: View, val toolbar: Toolbar) {
    companion object {
        fun inflate(inflater: LayoutInflater): ActivityCodesBinding {
            // With a null root, the XML root's layout params are not applied until the view is
            // added to a parent.
            val root = inflater.inflate(R.layout.activity_codes, null, false)
            return ActivityCodesBinding(root, root.findViewById(R.id.toolbar))
        }
    }
}
