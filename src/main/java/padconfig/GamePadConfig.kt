/*
 * Plain immutable data for one pad; PadConfigs builds one per pad side from a control list, a
 * haptic mode and a theme.
 */
package padconfig

import padhaptics.HapticConfig

/**
 * What one pad shows: its controls, placed in the pad's square by centre (0 to 1 across and down) and radius (a
 * share of the square's side); the first control is the primary dial, the others are secondary.
 */
data class GamePadConfig(val controls: List<Control>, val haptic: HapticConfig, val theme: GamePadTheme) {
    /**
     * Sealed, so every control is a Button or a Dial, and a when over a Control needs no else
     * branch.
     */
    sealed class Control(val id: Int, val x: Float, val y: Float, val radius: Float)

    /** A button sending key code id. */
    class Button(id: Int, val label: String, x: Float, y: Float, radius: Float) : Control(id, x, y, radius)

    /** A dial sending its direction as motion source id. */
    class Dial(id: Int, x: Float, y: Float, radius: Float) : Control(id, x, y, radius)
}
