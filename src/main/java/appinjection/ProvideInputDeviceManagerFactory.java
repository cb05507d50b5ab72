/*
 * Passes the context to InputDeviceManager right away and the preferences lazily.
 */
package appinjection;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import input.InputDeviceManager;

import javax.inject.Provider;

public final class ProvideInputDeviceManagerFactory {
    public static Provider<InputDeviceManager> create(Provider<Context> application,
            Provider<SharedPreferences> sharedPreferences) {
        // The context is read at get(), while the preferences wait until the manager first reads
        // its Lazy.
        return () -> new InputDeviceManager(application.get(), DoubleCheck.lazy(sharedPreferences));
    }
}
