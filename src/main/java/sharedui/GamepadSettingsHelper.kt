/*
 * Reads the connected gamepads once and appends preferences to a group: a notice when there are
 * none, then a category with an enable switch for each pad, then a reset-bindings entry.
 * SettingsPreferenceFragment's click handler acts on that entry by matching its key.
 */
package sharedui

import android.content.Context
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceGroup
import androidx.preference.SwitchPreferenceCompat
import app.R
import input.InputDeviceManager
import kotlinx.coroutines.flow.first

/**
 * Builds the gamepad settings: one category per connected gamepad with the switch the input
 * manager reads to use it, then the reset of every binding.
 */
class GamepadSettingsHelper(private val inputDeviceManager: InputDeviceManager) {
    suspend fun addGamePadsPreferencesToScreen(context: Context, preferenceScreen: PreferenceGroup) {
        // first() takes only the current list, so a pad plugged in later does not appear until the
        // screen is built again.
        val gamePads = inputDeviceManager.getGamePadsObservable().first()
        // There is no early return: with no pads, the notice is followed by the reset entry,
        // because the loop below runs zero times.
        if (gamePads.isEmpty()) {
            preferenceScreen.addPreference(
                Preference(context).apply {
                    title = context.getString(R.string.settings_no_gamepads)
                    isSelectable = false
                    isIconSpaceReserved = false
                }
            )
        }
        gamePads.forEach { device ->
            val category = PreferenceCategory(context).apply {
                title = device.name
                isIconSpaceReserved = false
            }
            preferenceScreen.addPreference(category)
            category.addPreference(
                SwitchPreferenceCompat(context).apply {
                    // The key comes from the input manager, so this switch writes the value the
                    // manager reads for this device. Because it defaults to true, a pad seen for
                    // the first time counts as enabled.
                    key = inputDeviceManager.computeEnabledGamePadPreference(device)
                    title = context.getString(R.string.settings_gamepad_enabled)
                    setDefaultValue(true)
                    isIconSpaceReserved = false
                }
            )
        }
        preferenceScreen.addPreference(
            Preference(context).apply {
                key = context.getString(R.string.pref_key_reset_bindings)
                title = context.getString(R.string.settings_reset_bindings)
                isIconSpaceReserved = false
            }
        )
    }
}
