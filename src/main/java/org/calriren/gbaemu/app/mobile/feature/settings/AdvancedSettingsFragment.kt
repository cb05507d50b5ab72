/*
 * Builds the advanced settings screen from XML and fills the cache-size list in code from
 * CacheManager's standard sizes. A change of size queues a cache cleanup. A click on the
 * clear-cache item deletes the cached files through AppSettingsManager, then the normal click
 * handling runs.
 */
package org.calriren.gbaemu.app.mobile.feature.settings

import android.content.Context
import android.os.Bundle
import android.text.format.Formatter
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.R
import app.cache.CacheManager
import dagger.android.support.AndroidSupportInjection
import org.calriren.gbaemu.app.shared.settings.AppSettingsManager
import org.calriren.gbaemu.app.shared.storage.cache.CacheCleanerWork

/**
 * The game cache size, which the cache cleaner keeps to, and clearing the cache.
 */
class AdvancedSettingsFragment : PreferenceFragmentCompat() {
    lateinit var appSettingsManager: AppSettingsManager

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.settings_advanced, rootKey)
        // When the XML has no preference with this key, the whole block is skipped.
        findPreference<ListPreference>(getString(R.string.cachePreferenceKey))?.apply {
            val sizes = CacheManager.getStandardSizes()
            // Labels are short readable sizes, and the values are the same byte counts as strings,
            // in the same order, so each label maps to its size.
            entries = sizes.map { Formatter.formatShortFileSize(context, it) }.toTypedArray()
            entryValues = sizes.map { it.toString() }.toTypedArray()
            // When nothing is stored yet, the default size is selected, so the list always starts
            // with a choice marked.
            if (value == null) value = CacheManager.getDefaultCacheSize().toString()
            // A smaller size takes effect at once.
            setOnPreferenceChangeListener { _, _ ->
                CacheCleanerWork.enqueueCleanup(context.applicationContext)
                // Returning true lets the new value be stored.
                true
            }
        }
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        if (preference.key == getString(R.string.pref_key_clear_cache)) {
            appSettingsManager.clearCacheFiles()
        }
        // The clear falls through to the base handling, whose answer decides whether the click
        // counts as handled.
        return super.onPreferenceTreeClick(preference)
    }
}
