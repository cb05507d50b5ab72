package settingsfeature;

import app.settings.SettingsManager;
import billing.PremiumManager;
import storage.DirectoriesManager;
import sync.SaveSyncManager;

import org.calriren.gbaemu.app.mobile.feature.settings.SettingsFragment;
import org.calriren.gbaemu.app.shared.settings.AppSettingsManager;

/**
 * SettingsFragment keeps its own field names: the AppSettingsManager is settingsInteractor, the
 * directories manager consentStore and the settings manager versionChecker.
 */
public abstract class SettingsFragmentInjector {
    public static void injectAppSettingsManager(SettingsFragment fragment, AppSettingsManager settingsInteractor) {
        fragment.settingsInteractor = settingsInteractor;
    }

    public static void injectDirectoriesManager(SettingsFragment fragment, DirectoriesManager consentStore) {
        fragment.consentStore = consentStore;
    }

    public static void injectSaveSyncManager(SettingsFragment fragment, SaveSyncManager saveSyncManager) {
        fragment.saveSyncManager = saveSyncManager;
    }

    public static void injectSettingsManager(SettingsFragment fragment, SettingsManager versionChecker) {
        fragment.versionChecker = versionChecker;
    }

    public static void injectPremiumManager(SettingsFragment fragment, PremiumManager premiumManager) {
        fragment.premiumManager = premiumManager;
    }
}
