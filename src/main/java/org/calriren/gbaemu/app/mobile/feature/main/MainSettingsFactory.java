/*
 * Provides the AppSettingsManager binding for the main activity by passing the MainActivity and a
 * DirectoriesManager to MainActivity.Module.createSettingsInteractor. get() delegates to the
 * static provideInstance, which resolves both providers, and then to proxySettingsManager, which
 * makes the module call under a null check. TVSettingsManagerFactory follows the same path for the
 * TV settings activity.
 */
package org.calriren.gbaemu.app.mobile.feature.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import storage.DirectoriesManager;

import javax.inject.Provider;

import org.calriren.gbaemu.app.shared.settings.AppSettingsManager;

/**
 * Builds a new AppSettingsManager on each get() from the activity and a DirectoriesManager.
 */
public final class MainSettingsFactory implements Factory<AppSettingsManager> {
    public final Provider<MainActivity> activityProvider;
    public final Provider<DirectoriesManager> directoriesManagerProvider;

    public MainSettingsFactory(Provider<MainActivity> provider, Provider<DirectoriesManager> provider2) {
        this.activityProvider = provider;
        this.directoriesManagerProvider = provider2;
    }

    @Override
    public AppSettingsManager get() {
        return provideInstance(this.activityProvider, this.directoriesManagerProvider);
    }

    public static MainSettingsFactory create(Provider<MainActivity> provider, Provider<DirectoriesManager> provider2) {
        return new MainSettingsFactory(provider, provider2);
    }

    public static AppSettingsManager provideInstance(Provider<MainActivity> provider, Provider<DirectoriesManager> provider2) {
        // The activity provider is asked before the directories provider, so if the first one
        // throws, the second is never resolved.
        return proxySettingsManager(provider.get(), provider2.get());
    }

    /**
     * A null result from createSettingsInteractor throws NullPointerException instead of being injected.
     */
    public static AppSettingsManager proxySettingsManager(MainActivity mainActivity, DirectoriesManager directoriesManager) {
        return Preconditions.checkNotNull(MainActivity.Module.createSettingsInteractor(mainActivity, directoriesManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
