package rumble

import android.content.Context
import app.settings.SettingsManager
import input.InputDeviceManager

/**
 * Would pass the core's rumble to the game controllers; the core stand-in never rumbles, so nothing is asked of it.
 */
class RumbleManager(
    private val context: Context,
    private val settingsManager: SettingsManager,
    private val inputDeviceManager: InputDeviceManager,
)
