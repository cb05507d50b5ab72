/*
 * Persists per-core option values as strings in lazily obtained shared preferences, always on the
 * IO dispatcher. Reads are driven by the defaults list: only its keys come back, in its order, and
 * stored values for other keys are ignored.
 */
package core

import android.content.SharedPreferences
import androidx.core.content.edit
import dagger.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The options of each core, as the core names them, stored per core in the shared preferences.
 */
class CoreVariablesManager(private val sharedPreferences: Lazy<SharedPreferences>) {
    /**
     * The stored value of each of the core's options, or the given default where none is stored.
     */
    suspend fun getOptionsForCore(coreId: String, defaults: List<CoreVariable>): List<CoreVariable> =
        withContext(Dispatchers.IO) {
            val prefs = sharedPreferences.get()
            // The non-null assertion holds because the fallback passed to getString is a non-null
            // String.
            defaults.map { CoreVariable(it.key, prefs.getString(computeSharedPreferenceKey(it.key, coreId), it.value)!!) }
        }

    suspend fun setOptionsForCore(coreId: String, variables: List<CoreVariable>) = withContext(Dispatchers.IO) {
        sharedPreferences.get().edit {
            variables.forEach { putString(computeSharedPreferenceKey(it.key, coreId), it.value) }
        }
    }

    data class CoreVariable(val key: String, val value: String)

    companion object {
        /**
         * Example: core mgba with option key skip gives cv_mgba_skip.
         */
        fun computeSharedPreferenceKey(variableKey: String, coreId: String) = "cv_${coreId}_$variableKey"
    }
}
