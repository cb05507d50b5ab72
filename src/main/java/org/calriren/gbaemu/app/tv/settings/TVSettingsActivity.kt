/*
 * Hosts the settings screen: on a first creation the activity places a TVSettingsFragment in the
 * content view, and that fragment supplies a SettingsPreferenceFragment through createFragment.
 * The Factories companion builds an AppSettingsManager and an InputHandler from managers passed
 * in.
 */
package org.calriren.gbaemu.app.tv.settings

import android.os.Bundle
import base.BaseActivity
import input.InputDeviceManager
import org.calriren.gbaemu.app.shared.settings.AppSettingsManager
import preferences.InputHandler
import preferences.SettingsPreferenceFragment
import storage.DirectoriesManager
import androidx.fragment.app.Fragment

class TVSettingsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only on a fresh start, because after recreation the fragment manager restores the
        // existing fragment, and replacing it again would rebuild the screen and discard that
        // restored state.
        if(savedInstanceState == null) {
            val settingsFragment = TVSettingsFragment()
            supportFragmentManager
                .beginTransaction()
                .replace(android.R.id.content, settingsFragment)
                .commit()
        }
    }

    class TVSettingsFragment : BaseActivity.ContentFragment() {
        override fun createFragment(): Fragment = SettingsPreferenceFragment()

    }

    abstract class Factories {
        companion object {
            @JvmStatic
            fun createSettings(
                activity: TVSettingsActivity,
                directoriesManager: DirectoriesManager
            ): AppSettingsManager {
                return AppSettingsManager(activity, directoriesManager)
            }

            @JvmStatic
            fun createInputHandler(inputDeviceManager: InputDeviceManager) = InputHandler(
                inputDeviceManager
            )
        }
    }
}
