package premium.theme;

import billing.PremiumManager;

public abstract class ThemeDialogFragmentInjector {
    /**
     * Fills the field that getPremiumManager reads; until this runs, the field is null.
     */
    public static void setPremiumManager(ThemeDialogFragment themeDialogFragment, PremiumManager premiumManager) {
        themeDialogFragment.premiumManager = premiumManager;
    }
}
