package org.calriren.gbaemu.app.tv.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import input.InputDeviceManager;

import preferences.InputHandler;

import javax.inject.Provider;

/**
 * Factory for the InputHandler binding. activityProvider supplies an InputDeviceManager, not an
 * activity.
 */
public final class TVSettingsNavigatorFactory implements Factory<InputHandler> {
    public final Provider<InputDeviceManager> activityProvider;

    public TVSettingsNavigatorFactory(Provider<InputDeviceManager> provider) {
        this.activityProvider = provider;
    }

    @Override
    public InputHandler get() {
        return provideInstance(this.activityProvider);
    }

    public static TVSettingsNavigatorFactory create(Provider<InputDeviceManager> provider) {
        return new TVSettingsNavigatorFactory(provider);
    }

    public static InputHandler provideInstance(Provider<InputDeviceManager> provider) {
        return proxyCreateInputHandler(provider.get());
    }

    /**
     * Throws NullPointerException if createInputHandler returns null.
     */
    public static InputHandler proxyCreateInputHandler(InputDeviceManager gamePadManager) {
        return (InputHandler) Preconditions.checkNotNull(TVSettingsActivity.Factories.createInputHandler(gamePadManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
