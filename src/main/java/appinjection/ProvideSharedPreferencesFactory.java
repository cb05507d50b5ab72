/*
 * Looks up the default shared preferences for the context on each get(); PreferenceManager
 * resolves the same file for the same package, so repeated calls see the same data.
 */
package appinjection;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.preference.PreferenceManager;

import javax.inject.Provider;

/**
 * The default preferences, which the settings screens write.
 */
public final class ProvideSharedPreferencesFactory {
    public static Provider<SharedPreferences> create(Provider<Context> application) {
        return () -> PreferenceManager.getDefaultSharedPreferences(application.get());
    }
}
