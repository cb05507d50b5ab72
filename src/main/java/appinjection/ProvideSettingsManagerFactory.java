/*
 * Gives SettingsManager the context right away and the default preferences through a DoubleCheck
 * Lazy that is read on first use.
 */
package appinjection;

import android.content.Context;
import android.content.SharedPreferences;

import app.settings.SettingsManager;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ProvideSettingsManagerFactory {
    public static Provider<SettingsManager> create(Provider<Context> application,
            Provider<SharedPreferences> sharedPreferences) {
        return () -> new SettingsManager(application.get(), DoubleCheck.lazy(sharedPreferences));
    }
}
