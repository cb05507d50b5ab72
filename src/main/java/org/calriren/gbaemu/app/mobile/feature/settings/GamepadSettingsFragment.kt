/*
 * Builds the gamepad settings screen in code. An empty screen is shown at once, and
 * GamepadSettingsHelper fills it in a coroutine. A click on the reset item clears every binding
 * through InputDeviceManager, then the normal handling runs.
 */
package org.calriren.gbaemu.app.mobile.feature.settings

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.R
import dagger.android.support.AndroidSupportInjection
import input.InputDeviceManager
import kotlinx.coroutines.launch
import sharedui.GamepadSettingsHelper

/**
 * The connected gamepads, each of which can be turned off, and a reset of every binding.
 */
class GamepadSettingsFragment : PreferenceFragmentCompat() {
    lateinit var gamepadSettingsHelper: GamepadSettingsHelper
    lateinit var inputDeviceManager: InputDeviceManager

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val screen = preferenceManager.createPreferenceScreen(requireContext())
        preferenceScreen = screen
        // Filling runs asynchronously, so the screen may show empty at first. It uses the
        // fragment's lifecycle scope, so leaving the fragment cancels the filling.
        lifecycleScope.launch {
            gamepadSettingsHelper.addGamePadsPreferencesToScreen(requireContext(), screen)
        }
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        // Matched by key, so the reset item must carry pref_key_reset_bindings wherever it is
        // added.
        if (preference.key == getString(R.string.pref_key_reset_bindings)) {
            inputDeviceManager.resetAllBindings()
        }
        return super.onPreferenceTreeClick(preference)
    }
}
