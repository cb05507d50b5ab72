/*
 * Supplies AppSettingsManager for the TV settings activity by passing a TVSettingsActivity and a
 * DirectoriesManager to TVSettingsActivity.Factories.createSettings. Control runs from get() to
 * provideInstance, which resolves the activity provider and then the directories provider, and
 * then to proxyCreateSettings. That method makes the call and turns a null result into a
 * NullPointerException carrying the given message. The two provider fields are the only state, and
 * create builds a new factory around them without any checks.
 */
package org.calriren.gbaemu.app.tv.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import storage.DirectoriesManager;

import javax.inject.Provider;

import org.calriren.gbaemu.app.shared.settings.AppSettingsManager;

public final class TVSettingsManagerFactory implements Factory<AppSettingsManager> {
    /**
     * Providers rather than values, so each get() resolves the activity and directories manager
     * that are current at that moment.
     */
    public final Provider<TVSettingsActivity> activityProvider;
    public final Provider<DirectoriesManager> directoriesManagerProvider;

    public TVSettingsManagerFactory(Provider<TVSettingsActivity> activityProvider, Provider<DirectoriesManager> directoriesManagerProvider) {
        this.activityProvider = activityProvider;
        this.directoriesManagerProvider = directoriesManagerProvider;
    }

    @Override
    public AppSettingsManager get() {
        return provideInstance(this.activityProvider, this.directoriesManagerProvider);
    }

    public static TVSettingsManagerFactory create(Provider<TVSettingsActivity> activityProvider, Provider<DirectoriesManager> directoriesManagerProvider) {
        return new TVSettingsManagerFactory(activityProvider, directoriesManagerProvider);
    }

    public static AppSettingsManager provideInstance(Provider<TVSettingsActivity> activityProvider, Provider<DirectoriesManager> directoriesManagerProvider) {
        return proxyCreateSettings(activityProvider.get(), directoriesManagerProvider.get());
    }

    public static AppSettingsManager proxyCreateSettings(TVSettingsActivity activity, DirectoriesManager directoriesManager) {
        return Preconditions.checkNotNull(TVSettingsActivity.Factories.createSettings(activity, directoriesManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
