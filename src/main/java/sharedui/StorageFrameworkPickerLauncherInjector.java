package sharedui;

import app.prefs.AppPrefs;
import storage.DirectoriesManager;

import org.calriren.gbaemu.app.shared.settings.StorageFrameworkPickerLauncher;

/**
 * The settings interactor is the AppPrefs the launcher keeps as appPreferences.
 */
public abstract class StorageFrameworkPickerLauncherInjector {
    public static void injectSettingsInteractor(StorageFrameworkPickerLauncher launcher, AppPrefs appPreferences) {
        launcher.appPreferences = appPreferences;
    }

    public static void injectDirectoriesManager(StorageFrameworkPickerLauncher launcher, DirectoriesManager directoriesManager) {
        launcher.directoriesManager = directoriesManager;
    }
}
