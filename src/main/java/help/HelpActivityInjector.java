/*
 * Stores the premium manager in HelpActivity's field. It only assigns, so it must run before that
 * field is used.
 */
package help;

import billing.PremiumManager;

import org.calriren.gbaemu.gba.help.ui.HelpActivity;

public abstract class HelpActivityInjector {
    public static void injectPremiumManager(HelpActivity activity, PremiumManager premiumManager) {
        activity.premiumManager = premiumManager;
    }
}
