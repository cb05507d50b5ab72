/*
 * Gets the default SharedPreferences through the application context, so every caller gets the
 * same file whichever context it holds.
 */
package sharedprefs

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

/**
 * The app's one preferences file (the default one), shared by the settings screen, the folder
 * pickers and the library.
 */
object SharedPreferencesHelper {
    fun getSharedPreferences(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
}
