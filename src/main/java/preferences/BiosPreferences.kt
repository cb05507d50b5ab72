/*
 * Reads the BIOS manager's lists on each call and appends plain preferences, so a second call adds
 * every entry again.
 */
package preferences

import androidx.preference.Preference
import androidx.preference.PreferenceGroup
import bios.BiosManager

/**
 * One entry per BIOS on the BIOS settings screen, enabled when the file is in place.
 */
class BiosPreferences(private val biosManager: BiosManager) {
    fun addBiosPreferences(preferenceScreen: PreferenceGroup) {
        val biosInfo = biosManager.getBiosInfo()
        // Detected entries come first, then missing ones, and each is paired with whether it was
        // found.
        val entries = biosInfo.detected.map { it to true } + biosInfo.notDetected.map { it to false }
        entries.forEach { (bios, detected) ->
            val preference = Preference(preferenceScreen.context).apply {
                // The file name is both the key and the summary, so two BIOS entries with one file
                // name would share a key.
                key = bios.fileName
                title = bios.description
                summary = bios.fileName
                isEnabled = detected
                isIconSpaceReserved = false
            }
            preferenceScreen.addPreference(preference)
        }
    }
}
