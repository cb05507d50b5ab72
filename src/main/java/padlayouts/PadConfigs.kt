/*
 * Fixed pad layouts: createConfig picks a side's control list, adds an L or R shoulder button for
 * the GBA sides, and wraps the list with the caller's haptic mode and theme in a GamePadConfig.
 */
package padlayouts

import android.view.KeyEvent
import padconfig.GamePadConfig
import padconfig.GamePadConfig.Button
import padconfig.GamePadConfig.Dial
import padconfig.GamePadTheme
import padhaptics.HapticConfig

/**
 * The controls of each side of each pad layout: the left side holds the direction dial (motion source 0), the
 * right side the face buttons; GBA adds the shoulder buttons, and MODE opens the game menu.
 */
object PadConfigs {
    enum class PadSide { GBA_LEFT, GBA_RIGHT, GB_LEFT, GB_RIGHT }

    fun createConfig(side: PadSide, haptic: HapticConfig, theme: GamePadTheme): GamePadConfig {
        val controls = when (side) {
            // Shoulder buttons are appended to the end, so the left side's dial stays first, which
            // is the control GamePadConfig treats as primary.
            PadSide.GBA_LEFT -> left() + Button(KeyEvent.KEYCODE_BUTTON_L1, "L", 0.22f, 0.22f, 0.075f)
            PadSide.GBA_RIGHT -> right() + Button(KeyEvent.KEYCODE_BUTTON_R1, "R", 0.78f, 0.22f, 0.075f)
            PadSide.GB_LEFT -> left()
            PadSide.GB_RIGHT -> right()
        }
        return GamePadConfig(controls, haptic, theme)
    }

    private fun left() = listOf(
        Dial(0, 0.5f, 0.5f, 0.26f),
        Button(KeyEvent.KEYCODE_BUTTON_SELECT, "SELECT", 0.78f, 0.78f, 0.075f),
    )

    /**
     * The right side holds only buttons: A at (0.66, 0.42) and B at (0.36, 0.6) with radius 0.13,
     * close to twice the 0.075 of START and MENU.
     */
    private fun right() = listOf(
        Button(KeyEvent.KEYCODE_BUTTON_A, "A", 0.66f, 0.42f, 0.13f),
        Button(KeyEvent.KEYCODE_BUTTON_B, "B", 0.36f, 0.6f, 0.13f),
        Button(KeyEvent.KEYCODE_BUTTON_START, "START", 0.22f, 0.78f, 0.075f),
        Button(KeyEvent.KEYCODE_BUTTON_MODE, "MENU", 0.78f, 0.78f, 0.075f),
    )
}
