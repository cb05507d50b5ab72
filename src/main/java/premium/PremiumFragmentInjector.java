package premium;

import billing.PremiumManager;

public abstract class PremiumFragmentInjector {
    public static void injectPremiumManager(PremiumFragment fragment, PremiumManager premiumManager) {
        fragment.premiumManager = premiumManager;
    }
}
