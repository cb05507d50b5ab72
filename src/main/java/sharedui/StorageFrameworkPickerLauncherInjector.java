/*
 * The same pair of setters as StorageFrameworkPickSingleLauncherInjector, applied to
 * StorageFrameworkPickerLauncher; each assigns its argument directly and does no other work.
 */
package sharedui;

import app.prefs.AppPrefs;
import storage.DirectoriesManager;

import org.calriren.gbaemu.app.shared.settings.StorageFrameworkPickerLauncher;

public abstract class StorageFrameworkPickerLauncherInjector {
    public static void injectAppPrefs(StorageFrameworkPickerLauncher launcher, AppPrefs appPreferences) {
        launcher.appPreferences = appPreferences;
    }

    public static void injectDirectoriesManager(StorageFrameworkPickerLauncher launcher, DirectoriesManager directoriesManager) {
        launcher.directoriesManager = directoriesManager;
    }
}
