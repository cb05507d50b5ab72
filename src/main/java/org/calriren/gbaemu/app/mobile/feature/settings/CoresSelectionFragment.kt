/*
 * Builds the core selection screen in code. An empty preference screen is created, made the
 * fragment's screen, and then filled with entries by CoresSelectionPreferences.
 */
package org.calriren.gbaemu.app.mobile.feature.settings

import android.content.Context
import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import dagger.android.support.AndroidSupportInjection
import preferences.CoresSelectionPreferences

/**
 * The core each system runs on.
 */
class CoresSelectionFragment : PreferenceFragmentCompat() {
    lateinit var coresSelectionPreferences: CoresSelectionPreferences

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Every entry on this screen comes from CoresSelectionPreferences.
        preferenceScreen = preferenceManager.createPreferenceScreen(requireContext())
        coresSelectionPreferences.addCoresSelectionPreferences(preferenceScreen)
    }
}
