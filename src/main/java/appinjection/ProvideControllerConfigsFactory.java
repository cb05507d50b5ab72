/*
 * Gives ControllerConfigs a Lazy around the preferences provider.
 */
package appinjection;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import sharedui.ControllerConfigs;

import javax.inject.Provider;

public final class ProvideControllerConfigsFactory {
    public static Provider<ControllerConfigs> create(Provider<SharedPreferences> sharedPreferences) {
        // DoubleCheck.lazy puts off reading preferences until first use and then reuses that one
        // value.
        return () -> new ControllerConfigs(DoubleCheck.lazy(sharedPreferences));
    }
}
