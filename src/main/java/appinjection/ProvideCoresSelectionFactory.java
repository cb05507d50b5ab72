/*
 * Uses the same lazy-preferences pattern for CoresSelection: one Lazy per constructed instance,
 * resolved the first time the Lazy is read.
 */
package appinjection;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import core.CoresSelection;

import javax.inject.Provider;

public final class ProvideCoresSelectionFactory {
    public static Provider<CoresSelection> create(Provider<SharedPreferences> sharedPreferences) {
        return () -> new CoresSelection(DoubleCheck.lazy(sharedPreferences));
    }
}
