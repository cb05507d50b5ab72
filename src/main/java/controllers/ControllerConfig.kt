package controllers

import padlayouts.PadConfigs

/**
 * A controller layout: its id (under which the touch pads' settings are stored), the touch pads' layout and
 * whether the game may run under the pads in landscape and the pads' secondary controls may be turned.
 */
data class ControllerConfig(
    val touchControllerId: String,
    val touchControllerConfig: TouchControllerConfig,
    val allowTouchOverlay: Boolean,
    val allowTouchRotation: Boolean,
) {
    /**
     * Each pad's side of the layout and its share of the width, and the pads' lift from the bottom.
     */
    data class TouchControllerConfig(
        val leftConfig: PadConfigs.PadSide,
        val rightConfig: PadConfigs.PadSide,
        val leftScale: Float,
        val rightScale: Float,
        val verticalMarginDP: Float,
    )
}
