/*
 * Static setters that store the app preferences, database, game interactor, cover loader, settings
 * manager and premium manager in HomeFragment's fields. Each only assigns the reference it gets,
 * so a null is stored as given. The setters are independent of one another and may run in any
 * order, but all must have run before the fragment reads these fields. The AppPrefs argument lands
 * in the field named appPreferences.
 */
package home;

import app.prefs.AppPrefs;
import billing.PremiumManager;
import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase;
import covers.CoverLoader;
import interaction.GameInteractor;

import org.calriren.gbaemu.app.mobile.feature.home.HomeFragment;
import org.calriren.gbaemu.app.shared.settings.AppSettingsManager;

public abstract class HomeFragmentInjector {
    public static void injectAppPrefs(HomeFragment fragment, AppPrefs appPreferences) {
        fragment.appPreferences = appPreferences;
    }

    public static void injectRetrogradeDatabase(HomeFragment fragment, RetrogradeDatabase retrogradeDatabase) {
        fragment.retrogradeDatabase = retrogradeDatabase;
    }

    public static void injectGameInteractor(HomeFragment fragment, GameInteractor gameInteractor) {
        fragment.gameInteractor = gameInteractor;
    }

    public static void injectCoverLoader(HomeFragment fragment, CoverLoader coverLoader) {
        fragment.coverLoader = coverLoader;
    }

    public static void injectAppSettingsManager(HomeFragment fragment, AppSettingsManager appSettingsManager) {
        fragment.appSettingsManager = appSettingsManager;
    }

    public static void injectPremiumManager(HomeFragment fragment, PremiumManager premiumManager) {
        fragment.premiumManager = premiumManager;
    }
}
