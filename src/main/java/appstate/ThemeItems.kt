@file:JvmName("ThemeItems")

package appstate

/**
 * The named form the themes list builds its items with (Kotlin names no Java constructor's
 * arguments): colour resources for the pads, the grid preview and the portrait and landscape
 * backgrounds. A theme starts locked.
 */
fun ThemeItem(
    themeId: String,
    themeDescription: String,
    backgroundColorStartResId: Int,
    backgroundColorEndResId: Int,
    deviceColorStartResId: Int,
    deviceColorEndResId: Int,
    themeDrawableRes: Int,
    pixelStartColorArrayRes: Int,
    pixelEndColorArrayRes: Int,
    requiredPremium: Boolean = false,
) = ThemeItem(
    themeId, themeDescription, backgroundColorStartResId, backgroundColorEndResId, deviceColorStartResId,
    deviceColorEndResId, themeDrawableRes, pixelStartColorArrayRes, pixelEndColorArrayRes, requiredPremium, false
)
