/*
 * Static setters that fill MainActivity's fields from outside, one per dependency, so the activity
 * reads them without building them itself. Each must run before the activity first reads the
 * matching field, and calling one again simply replaces the stored instance.
 */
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
 * revenue tracker adRevManager and the AppSettingsManager settingsInteractor.
 */
public abstract class MainActivityInjector {
    public static void injectLibraryHandler(MainActivity activity, LibraryHandler libraryHandler) {
        activity.gameLaunchTaskHandler = libraryHandler;
    }

    public static void injectSaveSyncManager(MainActivity activity, SaveSyncManager saveSyncManager) {
        activity.saveSyncManager = saveSyncManager;
    }

    public static void injectAppPrefs(MainActivity activity, AppPrefs appPreferences) {
        activity.appPreferences = appPreferences;
    }

    public static void injectRevenueTracker(MainActivity activity, RevenueTracker revenueTracker) {
        activity.adRevManager = revenueTracker;
    }

    public static void injectAppSettingsManager(MainActivity activity, AppSettingsManager appSettingsManager) {
        activity.settingsInteractor = appSettingsManager;
    }

    public static void injectPremiumManager(MainActivity activity, PremiumManager premiumManager) {
        activity.premiumManager = premiumManager;
    }
}
