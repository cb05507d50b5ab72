/*
 * Inflates custom_tab_bar into a required parent and looks up the tab row, the indicator row and
 * the indicator in that parent.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.R

/**
 * Views of layout custom_tab_bar, merged into its parent.
 */
class CustomTabBarBinding(val tabsContainer: LinearLayout, val indicatorsContainer: LinearLayout, val indicator: View) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): CustomTabBarBinding {
            // The returned view is dropped; the lookups below find the views only when
            // attachToParent is true and the layout was added to the parent.
            inflater.inflate(R.layout.custom_tab_bar, parent, attachToParent)
            return CustomTabBarBinding(
                parent.findViewById(R.id.tabs_container),
                parent.findViewById(R.id.indicators_container),
                parent.findViewById(R.id.indicator),
            )
        }
    }
}
