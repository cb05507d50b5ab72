package tab

/**
 * The main screen's tabs that its view model tells apart.
 */
enum class MainTab {
    HOME,
    SEARCH,
}
