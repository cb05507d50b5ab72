/*
 * A provider with no dependencies: every get() yields a new CoresSelectionPreferences.
 */
package appinjection;

import preferences.CoresSelectionPreferences;

import javax.inject.Provider;

public final class ProvideCoresSelectionPreferencesFactory {
    public static Provider<CoresSelectionPreferences> create() {
        return () -> new CoresSelectionPreferences();
    }
}
