/*
 * Lists the menu's pages and entries with their route names. Their declaration order matters,
 * because both home lists map row i to the route at position i + 1.
 */
package org.calriren.gbaemu.app.mobile.feature.gamemenu

/**
 * The game menu's pages and entries. The home page lists every route after HOME, in this order; SAVE,
 * LOAD and CORE_OPTIONS are pages of the menu, the others leave it (GameMenuActivity.onEntry).
 */
enum class GameMenuRoute(val route: String) {
    HOME("home"),
    RESUME("resume"),
    SAVE("save"),
    LOAD("load"),
    RESET("reset"),
    CORE_OPTIONS("core_options"),
    CHEAT_CODES("cheat_codes"),
    EDIT_TOUCH_CONTROLS("edit_touch_controls"),
    QUIT_WITHOUT_SAVE("quit_without_save"),
    QUIT("quit"),
}
