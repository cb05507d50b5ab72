package org.calriren.gbaemu.app.tv.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import storage.DirectoriesManager;

import javax.inject.Provider;

import org.calriren.gbaemu.app.shared.settings.AppSettingsManager;

/**
 * TV counterpart of MainSettingsFactory. Builds a new AppSettingsManager on each get() from the TV
 * settings activity and a DirectoriesManager.
 */
public final class TVSettingsManagerFactory implements Factory<AppSettingsManager> {
    public final Provider<TVSettingsActivity> activityProvider;
    public final Provider<DirectoriesManager> settingsManagerProvider;

    public TVSettingsManagerFactory(Provider<TVSettingsActivity> provider, Provider<DirectoriesManager> provider2) {
        this.activityProvider = provider;
        this.settingsManagerProvider = provider2;
    }

    @Override
    public AppSettingsManager get() {
        return provideInstance(this.activityProvider, this.settingsManagerProvider);
    }

    public static TVSettingsManagerFactory create(Provider<TVSettingsActivity> provider, Provider<DirectoriesManager> provider2) {
        return new TVSettingsManagerFactory(provider, provider2);
    }

    public static AppSettingsManager provideInstance(Provider<TVSettingsActivity> provider, Provider<DirectoriesManager> provider2) {
        return proxyCreateSettings(provider.get(), provider2.get());
    }

    /**
     * Throws NullPointerException if createSettings returns null.
     */
    public static AppSettingsManager proxyCreateSettings(TVSettingsActivity tVSettingsActivity, DirectoriesManager directoriesManager) {
        return (AppSettingsManager) Preconditions.checkNotNull(TVSettingsActivity.Factories.createSettings(tVSettingsActivity, directoriesManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
