/*
 * Assigns SettingsFragment's five injected fields directly, with one static setter each, in the
 * form dagger's members injectors call.
 */
package settingsfeature;

import app.settings.SettingsManager;
import billing.PremiumManager;
import storage.DirectoriesManager;
import sync.SaveSyncManager;

import org.calriren.gbaemu.app.mobile.feature.settings.SettingsFragment;
import org.calriren.gbaemu.app.shared.settings.AppSettingsManager;

/**
 * SettingsFragment keeps its own field names: the AppSettingsManager is settingsInteractor.
 */
public abstract class SettingsFragmentInjector {
    public static void injectAppSettingsManager(SettingsFragment fragment, AppSettingsManager appSettingsManager) {
        // Renaming the fragment's field means editing only this line, not the method name that
        // callers use.
        fragment.settingsInteractor = appSettingsManager;
    }

    public static void injectDirectoriesManager(SettingsFragment fragment, DirectoriesManager directoriesManager) {
        fragment.directoriesManager = directoriesManager;
    }

    public static void injectSaveSyncManager(SettingsFragment fragment, SaveSyncManager saveSyncManager) {
        fragment.saveSyncManager = saveSyncManager;
    }

    /**
     * SettingsManager and AppSettingsManager are different types, each held in its own field.
     */
    public static void injectSettingsManager(SettingsFragment fragment, SettingsManager settingsManager) {
        fragment.settingsManager = settingsManager;
    }

    /**
     * Each setter writes one field and reads none, so the order they run in makes no difference.
     */
    public static void injectPremiumManager(SettingsFragment fragment, PremiumManager premiumManager) {
        fragment.premiumManager = premiumManager;
    }
}
