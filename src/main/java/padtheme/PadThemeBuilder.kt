package padtheme

import android.view.View
import androidx.core.content.ContextCompat
import appstate.ThemeItem
import padconfig.GamePadTheme

/**
 * Builds a pad theme from a theme's colour resources, resolved in the view's context.
 */
class PadThemeBuilder(private val view: View) {
    private lateinit var themeItem: ThemeItem

    fun setThemeItem(themeItem: ThemeItem) {
        this.themeItem = themeItem
    }

    fun withTheme(themeItem: ThemeItem) = setThemeItem(themeItem)

    fun build(): GamePadTheme {
        val context = view.context
        return GamePadTheme(
            ContextCompat.getColor(context, themeItem.faceButtonColor),
            ContextCompat.getColor(context, themeItem.modButtonColor),
            ContextCompat.getColor(context, themeItem.strokeColor),
        )
    }
}
