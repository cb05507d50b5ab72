/*
 * Sets StorageFrameworkPickSingleLauncher's AppPrefs and DirectoriesManager fields directly; each
 * setter writes one field, so they may run in either order.
 */
package sharedui;

import app.prefs.AppPrefs;
import storage.DirectoriesManager;

import org.calriren.gbaemu.app.shared.settings.StorageFrameworkPickSingleLauncher;

public abstract class StorageFrameworkPickSingleLauncherInjector {
    public static void injectAppPrefs(StorageFrameworkPickSingleLauncher launcher, AppPrefs appPreferences) {
        launcher.appPreferences = appPreferences;
    }

    public static void injectDirectoriesManager(StorageFrameworkPickSingleLauncher launcher, DirectoriesManager directoriesManager) {
        launcher.directoriesManager = directoriesManager;
    }
}
