package org.calriren.gbaemu.app.mobile.feature.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import devices.InputDeviceManager;

import input.PadInput;

import javax.inject.Provider;

/**
 * Factory for the PadInput binding. Each get() asks the provider for an InputDeviceManager and
 * builds a new PadInput from it.
 */
public final class MainNavigatorFactory implements Factory<PadInput> {
    public final Provider<InputDeviceManager> sourceProvider;

    public MainNavigatorFactory(Provider<InputDeviceManager> provider) {
        this.sourceProvider = provider;
    }

    @Override
    public PadInput get() {
        return provideInstance(this.sourceProvider);
    }

    public static MainNavigatorFactory create(Provider<InputDeviceManager> provider) {
        return new MainNavigatorFactory(provider);
    }

    public static PadInput provideInstance(Provider<InputDeviceManager> provider) {
        return proxyProvicePadInput(provider.get());
    }

    /**
     * Throws NullPointerException if createPadInput returns null.
     */
    public static PadInput proxyProvicePadInput(InputDeviceManager inputDeviceManager) {
        return (PadInput) Preconditions.checkNotNull(MainActivity.Factories.createPadInput(inputDeviceManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
