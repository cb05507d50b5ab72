/*
 * Builds CoreVariablesManager with preferences wrapped by DoubleCheck.lazy, so the preferences
 * provider is called at most once per manager, on first access.
 */
package appinjection;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import core.CoreVariablesManager;

import javax.inject.Provider;

public final class ProvideCoreVariablesManagerFactory {
    public static Provider<CoreVariablesManager> create(Provider<SharedPreferences> sharedPreferences) {
        return () -> new CoreVariablesManager(DoubleCheck.lazy(sharedPreferences));
    }
}
