/*
 * Inflates activity_help with no parent and keeps its pager and tab bar, ready to be set as an
 * activity's content.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.R
import org.calriren.gbaemu.core.views.CustomTabBar

/**
 * Views of layout activity_help, looked up once.
 */
class HelpBinding(val root: View, val pagerHelp: ViewPager2, val tabBar: CustomTabBar) {
    companion object {
        fun inflate(inflater: LayoutInflater): HelpBinding {
            // No parent is given, so nothing is attached here, and the caller sets root as the
            // content.
            val root = inflater.inflate(R.layout.activity_help, null, false)
            return HelpBinding(root, root.findViewById(R.id.pager_help), root.findViewById(R.id.tab_bar))
        }
    }
}
