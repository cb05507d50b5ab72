/*
 * Runs the save sync settings screen. The XML screen gets its summaries from SaveSyncManager and
 * DirectoriesManager each time the fragment resumes and again after a sync on demand. The account
 * item opens the sync manager's own settings activity. Returning from it resumes this fragment,
 * which refreshes the summaries.
 */
package org.calriren.gbaemu.app.mobile.feature.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.format.Formatter
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.R
import dagger.android.support.AndroidSupportInjection
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.launch
import storage.DirectoriesManager
import sync.SaveSyncManager

/**
 * Save sync: the Drive account (signing in goes through the Drive activation screen), the switch,
 * a sync on demand and the space the local saves take.
 */
class SaveSyncFragment : PreferenceFragmentCompat() {
    lateinit var directoriesManager: DirectoriesManager
    lateinit var saveSyncManager: SaveSyncManager

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.settings_save_sync, rootKey)
    }

    // The account may have changed on the activation screen.
    override fun onResume() {
        super.onResume()
        updateSummaries()
    }

    private fun updateSummaries() {
        // Shows the account name, or a not-signed-in text when the manager has none.
        findPreference<Preference>(getString(R.string.pref_key_save_sync_account))?.summary =
            saveSyncManager.accountName() ?: getString(R.string.save_sync_not_signed_in)
        // The enable switch stays greyed out until the manager reports that it is configured.
        findPreference<Preference>(getString(R.string.pref_key_save_sync_enable))?.isEnabled =
            saveSyncManager.isConfigured()
        val lastSync = saveSyncManager.getLastSyncTime()
        findPreference<Preference>(getString(R.string.pref_key_save_sync_now))?.summary =
            if (lastSync == 0L) {
                getString(R.string.save_sync_never)
            } else {
                getString(R.string.save_sync_last, DateFormat.getDateTimeInstance().format(Date(lastSync)))
            }
        // Adds up the sizes of all files under the saves and states folders, walking every
        // subfolder. For example, files of 1,000 and 2,500 bytes give 3,500, which is then shown
        // as a readable size.
        val size = listOf(directoriesManager.getSavesDirectory(), directoriesManager.getStatesDirectory())
            .sumOf { folder -> folder.walkTopDown().filter { it.isFile }.sumOf { it.length() } }
        findPreference<Preference>(getString(R.string.pref_key_save_sync_local))?.summary =
            Formatter.formatFileSize(requireContext(), size)
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        when (preference.key) {
            getString(R.string.pref_key_save_sync_account) -> {
                startActivity(Intent(requireContext(), saveSyncManager.getSettingsActivity()))
            }
            getString(R.string.pref_key_save_sync_now) -> {
                // Runs in the fragment's lifecycle scope, so leaving the screen cancels the wait.
                // The summaries are refreshed only after sync returns.
                lifecycleScope.launch {
                    saveSyncManager.sync()
                    updateSummaries()
                }
            }
        }
        // Both branches still fall through to the base handling.
        return super.onPreferenceTreeClick(preference)
    }
}
