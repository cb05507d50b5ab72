/*
 * Inflates tv_settings, then adds the BIOS, cores and gamepad categories below it, in that order;
 * BIOS and cores are filled at once, the gamepads later from a coroutine. Clicks on the games
 * folder and reset bindings keys start their actions here and still reach the default handling
 * afterwards.
 */
package preferences

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import app.R
import app.prefs.AppPrefs
import app.remoteconfig.RemoteConfig
import dagger.android.support.AndroidSupportInjection
import input.InputDeviceManager
import javax.inject.Inject
import keys.PreferenceKeys
import kotlinx.coroutines.launch
import org.calriren.gbaemu.app.shared.settings.AppSettingsManager
import org.calriren.gbaemu.app.tv.folderpicker.TVFolderPickerLauncher
import sharedui.GamepadSettingsHelper
import sync.SaveSyncManager

/**
 * The TV settings list. The games folder entry opens the TV folder picker; save sync, the BIOS
 * files, the core of each system and the gamepads follow, as the mobile settings build them.
 */
class SettingsPreferenceFragment : PreferenceFragmentCompat() {

    @Inject
    lateinit var appSettingsManager: AppSettingsManager

    @Inject
    lateinit var biosPreferences: BiosPreferences

    @Inject
    lateinit var inputHandler: InputHandler

    @Inject
    lateinit var inputDeviceManager: InputDeviceManager

    @Inject
    lateinit var coresSelectionPreferences: CoresSelectionPreferences

    @Inject
    lateinit var saveSyncManager: SaveSyncManager

    override fun onAttach(context: Context) {
        // The fields are set before super.onAttach, so they are in place when onCreate later calls
        // onCreatePreferences.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.tv_settings, rootKey)
        findPreference<Preference>(getString(R.string.pref_key_save_sync))?.apply {
            // Shown only when the sync manager finds Play services and the remote flag allows it,
            // which it does by default. Users without premium see it but cannot use it. A tap
            // starts the sync manager's settings activity through the preference's intent.
            isVisible = saveSyncManager.isAvailable() && RemoteConfig.isFeatureEnabled("cloud_save_sync", true)
            isEnabled = AppPrefs.getInstance(requireContext()).hasPremium()
            intent = Intent(requireContext(), saveSyncManager.getSettingsActivity())
        }
        biosPreferences.addBiosPreferences(addCategory(R.string.settings_bios))
        coresSelectionPreferences.addCoresSelectionPreferences(addCategory(R.string.settings_cores))
        val gamePads = addCategory(R.string.settings_gamepad)
        // The pads come from a suspend call, so the category is filled on the fragment's lifecycle
        // scope and may appear after the screen is shown. The launch is cancelled if the fragment
        // is destroyed first.
        lifecycleScope.launch {
            GamepadSettingsHelper(inputHandler.inputDeviceManager).addGamePadsPreferencesToScreen(requireContext(), gamePads)
        }
    }

    private fun addCategory(title: Int) = PreferenceCategory(requireContext()).apply {
        this.title = getString(title)
        isIconSpaceReserved = false
        // The category is returned already attached to the screen, so callers only add children to
        // it.
        preferenceScreen.addPreference(this)
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        // The two checks are independent and neither returns early, so super always handles the
        // click as well.
        if (preference.key == getString(PreferenceKeys.pref_key_games_folder)) {
            TVFolderPickerLauncher.launch(requireContext())
        }
        if (preference.key == getString(R.string.pref_key_reset_bindings)) {
            inputDeviceManager.resetAllBindings()
        }
        return super.onPreferenceTreeClick(preference)
    }
}
