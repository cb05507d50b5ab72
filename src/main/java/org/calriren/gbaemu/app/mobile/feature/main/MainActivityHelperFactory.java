package org.calriren.gbaemu.app.mobile.feature.main;

import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import interaction.GameInteractor;

import javax.inject.Provider;

import gamelaunch.GameLauncher;

import shortcuts.ShortcutsGenerator;

/**
 * Keeps no instance. Each get() resolves all four providers and builds a new GameInteractor.
 */
public final class MainActivityHelperFactory implements Factory<GameInteractor> {
    public final Provider<MainActivity> activityProvider;
    public final Provider<RetrogradeDatabase> databaseProvider;
    public final Provider<ShortcutsGenerator> preferencesProvider;
    public final Provider<GameLauncher> sessionProvider;

    public MainActivityHelperFactory(Provider<MainActivity> provider, Provider<RetrogradeDatabase> provider2, Provider<ShortcutsGenerator> provider3, Provider<GameLauncher> provider4) {
        this.activityProvider = provider;
        this.databaseProvider = provider2;
        this.preferencesProvider = provider3;
        this.sessionProvider = provider4;
    }

    @Override
    public GameInteractor get() {
        return provideInstance(this.activityProvider, this.databaseProvider, this.preferencesProvider, this.sessionProvider);
    }

    public static MainActivityHelperFactory create(Provider<MainActivity> provider, Provider<RetrogradeDatabase> provider2, Provider<ShortcutsGenerator> provider3, Provider<GameLauncher> provider4) {
        return new MainActivityHelperFactory(provider, provider2, provider3, provider4);
    }

    /**
     * Providers are resolved in argument order: activity, database, shortcuts, then launcher.
     */
    public static GameInteractor provideInstance(Provider<MainActivity> provider, Provider<RetrogradeDatabase> provider2, Provider<ShortcutsGenerator> provider3, Provider<GameLauncher> provider4) {
        return proxyProvideLogicGame(provider.get(), provider2.get(), provider3.get(), provider4.get());
    }

    /**
     * If createGameLibraryHandler returns null, this throws NullPointerException with the given
     * message, so null is never injected.
     */
    public static GameInteractor proxyProvideLogicGame(MainActivity mainActivity, RetrogradeDatabase retrogradeDatabase, ShortcutsGenerator settingsManager, GameLauncher session) {
        return (GameInteractor) Preconditions.checkNotNull(MainActivity.Module.createGameLibraryHandler(mainActivity, retrogradeDatabase, settingsManager, session), "Cannot return null from a non-@Nullable @Provides method");
    }
}
