package themes;

import billing.PremiumManager;

import org.calriren.gbaemu.gba.themes.ui.ThemesFragment;

public abstract class ThemesFragmentInjector {
    public static void injectPremiumManager(ThemesFragment fragment, PremiumManager premiumManager) {
        fragment.premiumManager = premiumManager;
    }
}
