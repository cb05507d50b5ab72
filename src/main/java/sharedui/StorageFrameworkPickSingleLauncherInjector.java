package sharedui;

import app.prefs.AppPrefs;
import storage.DirectoriesManager;

import org.calriren.gbaemu.app.shared.settings.StorageFrameworkPickSingleLauncher;

/**
 * The settings interactor is the AppPrefs the launcher keeps as appPreferences.
 */
public abstract class StorageFrameworkPickSingleLauncherInjector {
    public static void injectSettingsInteractor(StorageFrameworkPickSingleLauncher launcher, AppPrefs appPreferences) {
        launcher.appPreferences = appPreferences;
    }

    public static void injectDirectoriesManager(StorageFrameworkPickSingleLauncher launcher, DirectoriesManager directoriesManager) {
        launcher.directoriesManager = directoriesManager;
    }
}
