/*
 * Returns the core id for a system from shared preferences on the IO dispatcher, falling back to
 * the first entry of a fixed per-system list.
 */
package core

import android.content.SharedPreferences
import com.swordfish.lemuroid.lib.library.SystemID
import dagger.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Which core runs the games of each system: the user's choice from the cores selection screen,
 * else the first core of the system.
 */
class CoresSelection(private val sharedPreferences: Lazy<SharedPreferences>) {
    suspend fun getCoreForSystem(system: SystemID): String = withContext(Dispatchers.IO) {
        // first() cannot throw, because every list in coresForSystem is non-empty. Example: with
        // no stored choice, GBC gives mgba.
        sharedPreferences.get().getString(computeSelectionKey(system), null) ?: coresForSystem(system).first()
    }

    companion object {
        fun computeSelectionKey(system: SystemID) = "pref_key_core_selection_${system.dbname}"

        /**
         * The expression when has no else, so a new SystemID value stops compilation here until it
         * gets a branch.
         */
        fun coresForSystem(system: SystemID): List<String> = when (system) {
            SystemID.GBA -> listOf("mgba", "gpsp")
            SystemID.GBC, SystemID.GB -> listOf("mgba", "gambatte")
        }
    }
}
