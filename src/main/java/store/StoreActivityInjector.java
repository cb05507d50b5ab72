/*
 * Writing the fields on the StoreBaseActivity type lets the same two setters take an instance of
 * any subclass.
 */
package store;

import app.store.StoreBaseActivity;
import billing.BillingManager;
import billing.PremiumManager;

/**
 * Sets the members every store screen shares through StoreBaseActivity.
 */
public abstract class StoreActivityInjector {
    public static void injectBillingManager(StoreBaseActivity activity, BillingManager playBillingManager) {
        activity.playBillingManager = playBillingManager;
    }

    public static void injectPremiumManager(StoreBaseActivity activity, PremiumManager premiumManager) {
        activity.premiumManager = premiumManager;
    }
}
