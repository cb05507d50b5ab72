/*
 * Builds one ThemeItemModel per ThemeItem, keyed by theme id, and marks the one whose id matches
 * selectedId as selected. Each click passes that theme's id and premium flag to the
 * ThemeItemInteractor.
 */
package org.calriren.gbaemu.gba.themes.ui

import app.models.ThemeItemModel
import appstate.ThemeItem
import com.airbnb.epoxy.Typed2EpoxyController

/**
 * EpoxyController che mostra riquadri tematici come singoli elementi della RecyclerView.
 */
class EpoxyThemeController(
    private val themeItemInteractor: ThemeItemInteractor
) : Typed2EpoxyController<List<ThemeItem>, String>() {

    interface ThemeItemInteractor {
        fun selectTheme(themeId: String, requiresPremium: Boolean)
    }

    override fun buildModels(themeItems: List<ThemeItem>, selectedId: String) {
        themeItems.forEach { theme ->
            val isSelected = theme.themeId == selectedId
            // The selected theme never shows as locked. For example, a premium theme that is not
            // unlocked appears locked unless its id equals selectedId.
            val model = ThemeItemModel()
                .id(theme.themeId)
                .themeName(theme.themeName)
                .previewRes(theme.previewRes)
                .selected(isSelected)
                .locked(theme.requiredPremium && !theme.unlocked && !isSelected)
                .onClick {
                    themeItemInteractor.selectTheme(theme.themeId, theme.requiredPremium)
                }
            add(model)
        }
    }
}
