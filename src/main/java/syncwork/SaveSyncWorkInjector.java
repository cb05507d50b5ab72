package syncwork;

import app.settings.SettingsManager;
import sync.SaveSyncManager;

import org.calriren.gbaemu.app.shared.savesync.SaveSyncWork;

public abstract class SaveSyncWorkInjector {
    public static void injectSaveSyncManager(SaveSyncWork work, SaveSyncManager saveSyncManager) {
        work.saveSyncManager = saveSyncManager;
    }

    public static void injectSettingsManager(SaveSyncWork work, SettingsManager settingsManager) {
        work.settingsManager = settingsManager;
    }
}
