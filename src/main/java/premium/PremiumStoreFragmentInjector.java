/*
 * Sets PremiumAddedDialog's premium manager field directly, as dagger's members injection does.
 */
package premium;

import app.dialogs.PremiumAddedDialog;
import billing.PremiumManager;

public abstract class PremiumStoreFragmentInjector {
    public static void injectPremiumManager(PremiumAddedDialog fragment, PremiumManager premiumManager) {
        fragment.premiumManager = premiumManager;
    }
}
