/*
 * Creates BiosPreferences on demand: the BiosManager is requested only when get() runs, once per
 * call.
 */
package appinjection;

import bios.BiosManager;
import preferences.BiosPreferences;

import javax.inject.Provider;

public final class ProvideBiosPreferencesFactory {
    public static Provider<BiosPreferences> create(Provider<BiosManager> biosManager) {
        return () -> new BiosPreferences(biosManager.get());
    }
}
