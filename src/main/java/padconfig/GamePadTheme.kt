package padconfig

/**
 * The colours a pad draws with; the game screen also paints its dividers with the background colour.
 */
data class GamePadTheme(
    val backgroundColor: Int,
    val buttonColor: Int,
    val textColor: Int,
    val strokeColor: Int,
)
