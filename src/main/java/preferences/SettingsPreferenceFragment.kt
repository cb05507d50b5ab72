package preferences

import android.content.Context
import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.R
import dagger.android.support.AndroidSupportInjection
import input.InputDeviceManager
import javax.inject.Inject
import keys.PreferenceKeys
import org.calriren.gbaemu.app.shared.settings.AppSettingsManager
import org.calriren.gbaemu.app.tv.folderpicker.TVFolderPickerLauncher
import sync.SaveSyncManager

/**
 * The TV settings list. The games folder entry opens the TV folder picker.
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
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.tv_settings, rootKey)
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        if (preference.key == getString(PreferenceKeys.pref_key_games_folder)) {
            TVFolderPickerLauncher.launch(requireContext())
        }
        return super.onPreferenceTreeClick(preference)
    }
}
