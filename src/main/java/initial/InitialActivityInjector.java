/*
 * Static setters that store the open-app ad manager, revenue tracker, billing manager and premium
 * manager in InitialActivity's fields. They only assign, so they must all run, in any order,
 * before the activity reads those fields.
 */
package initial;

import app.ads.OpenAppAdManager;
import app.ads.RevenueTracker;
import billing.BillingManager;
import billing.PremiumManager;

import org.calriren.gbaemu.gba.initial.ui.InitialActivity;

public abstract class InitialActivityInjector {
    public static void injectOpenAppAdManager(InitialActivity activity, OpenAppAdManager openAppAdManager) {
        activity.openAppAdManager = openAppAdManager;
    }

    public static void injectRevenueTracker(InitialActivity activity, RevenueTracker revenueTracker) {
        activity.revenueTracker = revenueTracker;
    }

    public static void injectBillingManager(InitialActivity activity, BillingManager billingManager) {
        activity.billingManager = billingManager;
    }

    public static void injectPremiumManager(InitialActivity activity, PremiumManager premiumManager) {
        activity.premiumManager = premiumManager;
    }
}
