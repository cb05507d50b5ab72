package premium;

import billing.PremiumManager;

public abstract class PremiumStoreFragmentInjector {
    public static void injectPremiumManager(PremiumStoreFragment fragment, PremiumManager premiumManager) {
        fragment.premiumManager = premiumManager;
    }
}
