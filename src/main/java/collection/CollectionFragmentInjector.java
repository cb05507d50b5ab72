/*
 * Field-injects the premium manager into a collection fragment by assigning its lateinit property
 * directly.
 */
package collection;

import billing.PremiumManager;

public abstract class CollectionFragmentInjector {
    public static void injectPremiumManager(CollectionFragment fragment, PremiumManager premiumManager) {
        fragment.premiumManager = premiumManager;
    }
}
