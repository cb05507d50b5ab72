/*
 * Static setters that store the preferences, premium manager and billing manager in GameActivity's
 * own fields, next to the shared ones set by GameActivityBaseInjector. They only assign, and they
 * must run before the activity reads those fields.
 */
package gameui;

import billing.BillingManager;
import billing.PremiumManager;
import dagger.Lazy;

import org.calriren.gbaemu.app.mobile.feature.game.GameActivity;

/**
 * The shared preferences come as a dagger.Lazy; the billing manager is kept as playBillingManager.
 */
public abstract class GameActivityInjector {
    public static void injectSharedPreferences(GameActivity activity, Lazy sharedPreferences) {
        activity.sharedPreferences = sharedPreferences;
    }

    public static void injectPremiumManager(GameActivity activity, PremiumManager premiumManager) {
        activity.premiumManager = premiumManager;
    }

    public static void injectBillingManager(GameActivity activity, BillingManager playBillingManager) {
        activity.playBillingManager = playBillingManager;
    }
}
