/*
 * A Dagger factory: each get() takes an InputDeviceManager from the provider and passes it to
 * TVSettingsActivity.Factories.createInputHandler. Nothing is cached, so every get() calls
 * createInputHandler again. The static create and provideInstance let callers build the factory,
 * or a handler, without holding an instance.
 */
package org.calriren.gbaemu.app.tv.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import input.InputDeviceManager;

import preferences.InputHandler;

import javax.inject.Provider;

/**
 * Factory for the InputHandler binding, built from an InputDeviceManager.
 */
public final class TVInputHandlerFactory implements Factory<InputHandler> {
    public final Provider<InputDeviceManager> inputDeviceManagerProvider;

    public TVInputHandlerFactory(Provider<InputDeviceManager> inputDeviceManagerProvider) {
        this.inputDeviceManagerProvider = inputDeviceManagerProvider;
    }

    @Override
    public InputHandler get() {
        return provideInstance(this.inputDeviceManagerProvider);
    }

    public static TVInputHandlerFactory create(Provider<InputDeviceManager> inputDeviceManagerProvider) {
        return new TVInputHandlerFactory(inputDeviceManagerProvider);
    }

    public static InputHandler provideInstance(Provider<InputDeviceManager> inputDeviceManagerProvider) {
        // The provider is consulted only when a handler is requested, not when the factory is
        // made.
        return proxyCreateInputHandler(inputDeviceManagerProvider.get());
    }

    /**
     * Throws NullPointerException if createInputHandler returns null.
     */
    public static InputHandler proxyCreateInputHandler(InputDeviceManager inputDeviceManager) {
        return Preconditions.checkNotNull(TVSettingsActivity.Factories.createInputHandler(inputDeviceManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
