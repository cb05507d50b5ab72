package mainui;

import app.ads.RevenueTracker;
import app.prefs.AppPrefs;
import billing.PremiumManager;
import library.LibraryHandler;
import sync.SaveSyncManager;

import org.calriren.gbaemu.app.mobile.feature.main.MainActivity;
import org.calriren.gbaemu.app.shared.settings.AppSettingsManager;

/**
 * MainActivity keeps its own field names: the library handler is gameLaunchTaskHandler, the
 * settings interactor appPreferences, the ads manager adRevManager and the AppSettingsManager
 * settingsInteractor.
 */
public abstract class MainActivityInjector {
    public static void injectLibraryHandler(MainActivity activity, LibraryHandler gameLaunchTaskHandler) {
        activity.gameLaunchTaskHandler = gameLaunchTaskHandler;
    }

    public static void injectSaveSyncManager(MainActivity activity, SaveSyncManager saveSyncManager) {
        activity.saveSyncManager = saveSyncManager;
    }

    public static void injectSettingsInteractor(MainActivity activity, AppPrefs appPreferences) {
        activity.appPreferences = appPreferences;
    }

    public static void injectAdsManager(MainActivity activity, RevenueTracker adRevManager) {
        activity.adRevManager = adRevManager;
    }

    public static void injectAppSettingsManager(MainActivity activity, AppSettingsManager settingsInteractor) {
        activity.settingsInteractor = settingsInteractor;
    }

    public static void injectPremiumManager(MainActivity activity, PremiumManager premiumManager) {
        activity.premiumManager = premiumManager;
    }
}
