/*
 * Gives the fixed fallback theme id and the two preview screen drawables, in display order.
 */
package app.themes

import app.R

/**
 * The theme used when none is chosen, and the game screens a theme detail previews its pads over.
 */
object ThemeDefaults {
    fun defaultThemeId() = "default"

    fun previewScreens() = listOf(R.drawable.theme_preview_screen_1, R.drawable.theme_preview_screen_2)
}
