package premium;

import billing.PremiumManager;

public abstract class PremiumDetailFragmentInjector {
    public static void injectPremiumManager(PremiumDetailFragment fragment, PremiumManager premiumManager) {
        fragment.premiumManager = premiumManager;
    }
}
