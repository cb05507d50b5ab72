package padconfig

/**
 * The colours a pad draws with (buttons, and their outlines and labels, swapped while pressed); the game screen
 * also paints its dividers with the background colour.
 */
data class GamePadTheme(val backgroundColor: Int, val buttonColor: Int, val strokeColor: Int)
