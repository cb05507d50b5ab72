package org.calriren.gbaemu.app.mobile.feature.main;

import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import helper.MainActivityHelper;

import javax.inject.Provider;

import session.Session;

import settings.SettingsManager;

/**
 * Keeps no instance. Each get() resolves all four providers and builds a new MainActivityHelper.
 */
public final class MainActivityHelperFactory implements Factory<MainActivityHelper> {
    public final Provider<MainActivity> activityProvider;
    public final Provider<RetrogradeDatabase> databaseProvider;
    public final Provider<SettingsManager> preferencesProvider;
    public final Provider<Session> sessionProvider;

    public MainActivityHelperFactory(Provider<MainActivity> provider, Provider<RetrogradeDatabase> provider2, Provider<SettingsManager> provider3, Provider<Session> provider4) {
        this.activityProvider = provider;
        this.databaseProvider = provider2;
        this.preferencesProvider = provider3;
        this.sessionProvider = provider4;
    }

    @Override
    public MainActivityHelper get() {
        return provideInstance(this.activityProvider, this.databaseProvider, this.preferencesProvider, this.sessionProvider);
    }

    public static MainActivityHelperFactory create(Provider<MainActivity> provider, Provider<RetrogradeDatabase> provider2, Provider<SettingsManager> provider3, Provider<Session> provider4) {
        return new MainActivityHelperFactory(provider, provider2, provider3, provider4);
    }

    /**
     * Providers are resolved in argument order: activity, database, settings, then session.
     */
    public static MainActivityHelper provideInstance(Provider<MainActivity> provider, Provider<RetrogradeDatabase> provider2, Provider<SettingsManager> provider3, Provider<Session> provider4) {
        return proxyProvideLogicGame(provider.get(), provider2.get(), provider3.get(), provider4.get());
    }

    /**
     * If createMainActivityHelper returns null, this throws NullPointerException with the given
     * message, so null is never injected.
     */
    public static MainActivityHelper proxyProvideLogicGame(MainActivity mainActivity, RetrogradeDatabase retrogradeDatabase, SettingsManager settingsManager, Session session) {
        return (MainActivityHelper) Preconditions.checkNotNull(MainActivity.Factories.createMainActivityHelper(mainActivity, retrogradeDatabase, settingsManager, session), "Cannot return null from a non-@Nullable @Provides method");
    }
}
