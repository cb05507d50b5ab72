/*
 * Builds a RumbleManager from the context, the app.settings SettingsManager and the input device
 * manager, each fetched when get() runs.
 */
package appinjection;

import android.content.Context;

import app.settings.SettingsManager;
import input.InputDeviceManager;
import rumble.RumbleManager;

import javax.inject.Provider;

public final class ProvideRumbleManagerFactory {
    public static Provider<RumbleManager> create(Provider<Context> application,
            Provider<SettingsManager> settingsManager, Provider<InputDeviceManager> inputDeviceManager) {
        return () -> new RumbleManager(application.get(), settingsManager.get(), inputDeviceManager.get());
    }
}
