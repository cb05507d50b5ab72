/*
 * Builds the BIOS settings screen in code. An empty preference screen is created, made the
 * fragment's screen, and then filled with entries by BiosPreferences.
 */
package org.calriren.gbaemu.app.mobile.feature.settings

import android.content.Context
import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import dagger.android.support.AndroidSupportInjection
import preferences.BiosPreferences

/**
 * The BIOS files the games may use, each shown enabled when it is in place.
 */
class BiosSettingsFragment : PreferenceFragmentCompat() {
    lateinit var biosPreferences: BiosPreferences

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // There is no XML resource; the screen is built in code here.
        preferenceScreen = preferenceManager.createPreferenceScreen(requireContext())
        biosPreferences.addBiosPreferences(preferenceScreen)
    }
}
