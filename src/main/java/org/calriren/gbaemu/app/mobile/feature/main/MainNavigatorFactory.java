/*
 * Feeds Dagger a GamepadSettingsHelper made by MainActivity.Module.createInputDeviceHandler from
 * an InputDeviceManager. Control runs from get() to provideInstance, which resolves the provider,
 * and then to proxyProvideGamepadSettingsHelper, which makes the module call and checks it for
 * null. The single provider field is the only state.
 */
package org.calriren.gbaemu.app.mobile.feature.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import input.InputDeviceManager;

import sharedui.GamepadSettingsHelper;

import javax.inject.Provider;

/**
 * Factory for the GamepadSettingsHelper binding. Each get() asks the provider for an
 * InputDeviceManager and builds a new GamepadSettingsHelper from it.
 */
public final class MainNavigatorFactory implements Factory<GamepadSettingsHelper> {
    /**
     * Held as a provider, so the InputDeviceManager is resolved at each get() rather than when the
     * factory is built.
     */
    public final Provider<InputDeviceManager> sourceProvider;

    public MainNavigatorFactory(Provider<InputDeviceManager> provider) {
        this.sourceProvider = provider;
    }

    @Override
    public GamepadSettingsHelper get() {
        return provideInstance(this.sourceProvider);
    }

    public static MainNavigatorFactory create(Provider<InputDeviceManager> provider) {
        return new MainNavigatorFactory(provider);
    }

    public static GamepadSettingsHelper provideInstance(Provider<InputDeviceManager> provider) {
        return proxyProvideGamepadSettingsHelper(provider.get());
    }

    /**
     * Throws NullPointerException if createInputDeviceHandler returns null.
     */
    public static GamepadSettingsHelper proxyProvideGamepadSettingsHelper(InputDeviceManager inputDeviceManager) {
        return Preconditions.checkNotNull(MainActivity.Module.createInputDeviceHandler(inputDeviceManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
