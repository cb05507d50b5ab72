/*
 * Sets SaveSyncFragment's directories manager and save sync manager fields directly.
 * SaveSyncManager syncs the saves and states folders that DirectoriesManager returns.
 */
package settingsfeature;

import storage.DirectoriesManager;
import sync.SaveSyncManager;

import org.calriren.gbaemu.app.mobile.feature.settings.SaveSyncFragment;

public abstract class SaveSyncFragmentInjector {
    public static void injectDirectoriesManager(SaveSyncFragment fragment, DirectoriesManager directoriesManager) {
        fragment.directoriesManager = directoriesManager;
    }

    public static void injectSaveSyncManager(SaveSyncFragment fragment, SaveSyncManager saveSyncManager) {
        fragment.saveSyncManager = saveSyncManager;
    }
}
