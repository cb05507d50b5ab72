/*
 * Turns a theme's colour resources into a GamePadTheme. setThemeItem or withTheme must be called
 * before build, and build reads the colours again in the view's context on every call.
 */
package padtheme

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import appstate.ThemeItem
import padconfig.GamePadTheme

/**
 * Builds a pad theme from a theme's colour resources, resolved in the view's context.
 */
class PadThemeBuilder(private val view: View) {
    /**
     * Because this is lateinit, calling build before a theme is set throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var themeItem: ThemeItem

    fun setThemeItem(themeItem: ThemeItem) {
        this.themeItem = themeItem
    }

    fun withTheme(themeItem: ThemeItem) = setThemeItem(themeItem)

    fun build(): GamePadTheme {
        val context = view.context
        // The names swap roles here: the theme's face button colour becomes the pad background,
        // and its mod button colour becomes the buttons.
        val background = ContextCompat.getColor(context, themeItem.faceButtonColor)
        val button = ContextCompat.getColor(context, themeItem.modButtonColor)
        val stroke = ContextCompat.getColor(context, themeItem.strokeColor)
        // Where a theme gives its buttons and their outlines one colour, labels and pressed buttons take the
        // theme's own colour, darkened, so that they stay readable.
        val outline = if (stroke == button) ColorUtils.blendARGB(background, Color.BLACK, 0.5f) else stroke
        return GamePadTheme(background, button, outline)
    }
}
