/*
 * Adds one list per SystemID value, in the enum's order, and each list offers that system's core
 * names as both its labels and its stored values.
 */
package preferences

import androidx.preference.ListPreference
import androidx.preference.PreferenceGroup
import com.swordfish.lemuroid.lib.library.SystemID
import core.CoresSelection
import java.util.Locale

/**
 * One list per system on the cores selection screen, stored where CoresSelection reads it.
 */
class CoresSelectionPreferences {
    fun addCoresSelectionPreferences(preferenceScreen: PreferenceGroup) {
        SystemID.values().forEach { system ->
            val cores = CoresSelection.coresForSystem(system).toTypedArray()
            val preference = ListPreference(preferenceScreen.context).apply {
                key = CoresSelection.computeSelectionKey(system)
                // The title is the system's database name in upper case; Locale.ROOT makes the
                // result the same whatever the device language is.
                title = system.dbname.uppercase(Locale.ROOT)
                entries = cores
                entryValues = cores
                // The first listed core is the default until the user picks one; first() throws
                // NoSuchElementException when a system's core list is empty.
                setDefaultValue(cores.first())
                summaryProvider = ListPreference.SimpleSummaryProvider.getInstance()
                isIconSpaceReserved = false
            }
            preferenceScreen.addPreference(preference)
        }
    }
}
