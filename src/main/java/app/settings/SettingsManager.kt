/*
 * Reads app settings one value at a time from SharedPreferences wrapped in FlowSharedPreferences.
 * Each public getter passes a string resource id, resolved to the preference key through the
 * context, plus a default to one of the typed helpers for Boolean, Int, String, String set or
 * scaled Int. Each helper switches to Dispatchers.IO, turns the preference into a flow and
 * suspends for its first emission, so callers get the current value rather than later updates. A
 * key with nothing stored yields the given default.
 */
package app.settings

import android.content.Context
import android.content.SharedPreferences
import app.cache.CacheManager
import app.options.OptionType
import app.res.LayoutIds
import app.res.StringIds
import app.scale.ScaledValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import com.fredporciuncula.flow.preferences.FlowSharedPreferences
import dagger.Lazy

class SettingsManager(private val context: Context, sharedPreferences: Lazy<SharedPreferences>) {

    /**
     * Built on first use, so the Dagger Lazy provider is not asked for SharedPreferences until a
     * getter runs.
     */
    private val store by lazy { FlowSharedPreferences(sharedPreferences.get()) }
    /**
     * A resource id that does not exist makes getString throw, so every key passed in must be a
     * valid string resource.
     */
    private val Int.string
        get() = context.getString(this)

    suspend fun flagOn() = getValue(StringIds.flagOnKey, true)
    suspend fun flagOn2() = getValue(StringIds.flagOn2Key, true)
    suspend fun flagOff() = getValue(StringIds.flagOffKey, false)
    suspend fun getValue(stringRes: Int, defaultValue: Boolean) =
        withContext(Dispatchers.IO) {
            store.getBoolean(stringRes.string, defaultValue).asFlow().first()
        }

    suspend fun getCachePreference() = readString(StringIds.cachePreferenceKey, CacheManager.getDefaultCacheSize().toString())

    suspend fun flag() = getValue(StringIds.flagKey, false)
    suspend fun flag15() = getValue(StringIds.flag15Key, false)
    /**
     * Argument order differs from getValue: 10 goes to valueScale and 6 is the fallback for the stored
     * int.
     */
    suspend fun tiltSensitivity() = getAndMapInt(StringIds.countKey, 10, 6)
    suspend fun flag2() = getValue(StringIds.flag2Key, false)

    suspend fun hapticFeedbackMode() = readString(StringIds.localeStringKey, "press")
    suspend fun flag5() = getValue(StringIds.flag5Key, false)
    suspend fun flag6() = getValue(StringIds.flag6Key, true)
    suspend fun saveSyncEnabled() = getValue(StringIds.pref_key_save_sync_enable, false)
    suspend fun selection() = readStringSet(StringIds.selectionKey, emptySet())
    /**
     * The default is the first item of the string array; an empty array would make first() throw.
     */
    suspend fun locale() = readString(StringIds.localeKey, context.resources.getStringArray(LayoutIds.layoutIdA).first())
    suspend fun count2() =
        OptionType.fromValue(getValue(StringIds.count2Key, 1))

    suspend fun getValue(stringRes: Int, defaultValue: Int) = withContext(Dispatchers.IO) {
        store.getInt(stringRes.string, defaultValue).asFlow().first()
    }

    // Reads the stored int and converts it to a float together with valueScale.
    suspend fun getAndMapInt(stringRes: Int, valueScale: Int, defaultValue: Int): Float = withContext(Dispatchers.IO) {
        // Only the stored int goes through the map, so for tiltSensitivity with nothing stored,
        // ScaledValue(6, 10) is built and converted to a float.
        store.getInt(stringRes.string, defaultValue).asFlow().map { ScaledValue(it, valueScale).toFloat() }.first()
    }

    suspend fun readString(stringRes: Int, value: String) = withContext(Dispatchers.IO) {
        store.getString(stringRes.string, value).asFlow().first()
    }


    suspend fun readStringSet(stringRes: Int, value: Set<String>) = withContext(Dispatchers.IO) {
        store.getStringSet(stringRes.string, value).asFlow().first()
    }
}
