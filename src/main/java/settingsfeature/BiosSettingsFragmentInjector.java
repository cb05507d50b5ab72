/*
 * Hands BiosSettingsFragment a BiosPreferences, the same class that builds the TV screen's BIOS
 * list.
 */
package settingsfeature;

import preferences.BiosPreferences;

import org.calriren.gbaemu.app.mobile.feature.settings.BiosSettingsFragment;

public abstract class BiosSettingsFragmentInjector {
    public static void injectBiosPreferences(BiosSettingsFragment fragment, BiosPreferences biosPreferences) {
        fragment.biosPreferences = biosPreferences;
    }
}
