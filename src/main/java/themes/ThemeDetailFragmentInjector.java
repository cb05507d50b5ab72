package themes;

import billing.PremiumManager;

import org.calriren.gbaemu.gba.themes.ui.ThemeDetailFragment;

public abstract class ThemeDetailFragmentInjector {
    public static void injectPremiumManager(ThemeDetailFragment fragment, PremiumManager premiumManager) {
        fragment.premiumManager = premiumManager;
    }
}
