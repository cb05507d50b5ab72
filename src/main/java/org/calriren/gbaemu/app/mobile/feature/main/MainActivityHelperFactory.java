/*
 * Supplies the GameInteractor binding to Dagger by handing a MainActivity, the database, a
 * ShortcutsGenerator and a GameLauncher to MainActivity.Module.createGameInteractor. Control runs
 * from get() to provideInstance, which resolves the four providers, and then to
 * proxyProvideGameInteractor, which makes the module call and rejects a null result. The static
 * create and provideInstance methods let a caller use this path without holding a factory. The
 * four provider fields are the only state, so what each get() returns depends entirely on the
 * module call and on what the providers hand back.
 */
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
    /**
     * Providers are held rather than values, so each dependency is looked up again on every get()
     * instead of once at construction.
     */
    public final Provider<MainActivity> activityProvider;
    public final Provider<RetrogradeDatabase> databaseProvider;
    public final Provider<ShortcutsGenerator> shortcutsGeneratorProvider;
    public final Provider<GameLauncher> gameLauncherProvider;

    public MainActivityHelperFactory(Provider<MainActivity> activityProvider, Provider<RetrogradeDatabase> databaseProvider, Provider<ShortcutsGenerator> shortcutsGeneratorProvider, Provider<GameLauncher> gameLauncherProvider) {
        this.activityProvider = activityProvider;
        this.databaseProvider = databaseProvider;
        this.shortcutsGeneratorProvider = shortcutsGeneratorProvider;
        this.gameLauncherProvider = gameLauncherProvider;
    }

    @Override
    public GameInteractor get() {
        // Delegates to the static path, so get() and direct static callers resolve the providers
        // the same way.
        return provideInstance(this.activityProvider, this.databaseProvider, this.shortcutsGeneratorProvider, this.gameLauncherProvider);
    }

    /**
     * Does the same as the constructor and checks nothing, so a null provider only fails with
     * NullPointerException at the first get().
     */
    public static MainActivityHelperFactory create(Provider<MainActivity> activityProvider, Provider<RetrogradeDatabase> databaseProvider, Provider<ShortcutsGenerator> shortcutsGeneratorProvider, Provider<GameLauncher> gameLauncherProvider) {
        return new MainActivityHelperFactory(activityProvider, databaseProvider, shortcutsGeneratorProvider, gameLauncherProvider);
    }

    /**
     * Providers are resolved in argument order: activity, database, shortcuts, then launcher.
     */
    public static GameInteractor provideInstance(Provider<MainActivity> activityProvider, Provider<RetrogradeDatabase> databaseProvider, Provider<ShortcutsGenerator> shortcutsGeneratorProvider, Provider<GameLauncher> gameLauncherProvider) {
        return proxyProvideGameInteractor(activityProvider.get(), databaseProvider.get(), shortcutsGeneratorProvider.get(), gameLauncherProvider.get());
    }

    /**
     * If createGameInteractor returns null, this throws NullPointerException with the given
     * message, so null is never injected.
     */
    public static GameInteractor proxyProvideGameInteractor(MainActivity mainActivity, RetrogradeDatabase retrogradeDatabase, ShortcutsGenerator shortcutsGenerator, GameLauncher gameLauncher) {
        return Preconditions.checkNotNull(MainActivity.Module.createGameInteractor(mainActivity, retrogradeDatabase, shortcutsGenerator, gameLauncher), "Cannot return null from a non-@Nullable @Provides method");
    }
}
