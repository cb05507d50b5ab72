/*
 * The single entry point for the app's preferences. Every getter delegates to getPreferences,
 * which asks SharedPreferencesHelper, and createPreferenceScreen wraps that same SharedPreferences
 * in a PreferenceDataStore, so a settings screen reads and writes it through the preference
 * library.
 */
package preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.preference.PreferenceDataStore
import sharedprefs.SharedPreferencesHelper

/**
 * Every accessor here returns the same file, SharedPreferencesHelper's, so what one screen writes
 * the others read.
 */
object PreferencesProvider {
    /**
     * instance returns the object itself, so instance.getPreferences and getPreferences are the
     * same call.
     */
    val instance get() = this

    fun getPreferences(context: Context): SharedPreferences = SharedPreferencesHelper.getSharedPreferences(context)

    /**
     * These three aliases return exactly what getPreferences returns, so a change to
     * getPreferences changes them all.
     */
    fun sharedPreferences(context: Context) = getPreferences(context)

    fun getDefaultPreferences(context: Context) = getPreferences(context)

    fun getSettingsPreferences(context: Context) = getPreferences(context)

    /**
     * Store for the settings screen's preferences, writing into the same file.
     */
    fun createPreferenceScreen(context: Context): PreferenceDataStore {
        val prefs = getPreferences(context)
        return object : PreferenceDataStore() {
            // Each put goes through core-ktx's edit block, which applies by default (commit =
            // false). A read made right after a put sees the new value in memory, while the write
            // to disk happens later.
            override fun putString(key: String, value: String?) = prefs.edit { putString(key, value) }
            override fun getString(key: String, defValue: String?) = prefs.getString(key, defValue)
            override fun putStringSet(key: String, values: Set<String>?) = prefs.edit { putStringSet(key, values) }
            override fun getStringSet(key: String, defValues: Set<String>?) = prefs.getStringSet(key, defValues)
            override fun putInt(key: String, value: Int) = prefs.edit { putInt(key, value) }
            override fun getInt(key: String, defValue: Int) = prefs.getInt(key, defValue)
            override fun putLong(key: String, value: Long) = prefs.edit { putLong(key, value) }
            override fun getLong(key: String, defValue: Long) = prefs.getLong(key, defValue)
            override fun putFloat(key: String, value: Float) = prefs.edit { putFloat(key, value) }
            override fun getFloat(key: String, defValue: Float) = prefs.getFloat(key, defValue)
            override fun putBoolean(key: String, value: Boolean) = prefs.edit { putBoolean(key, value) }
            override fun getBoolean(key: String, defValue: Boolean) = prefs.getBoolean(key, defValue)
        }
    }
}
