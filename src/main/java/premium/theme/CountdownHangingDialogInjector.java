/*
 * Member injection that writes the given PremiumManager straight into the dialog's premiumManager
 * field.
 */
package premium.theme;

import billing.PremiumManager;

public abstract class CountdownHangingDialogInjector {
    public static void setPremiumManager(CountdownHangingDialog countdownHangingDialog, PremiumManager premiumManager) {
        countdownHangingDialog.premiumManager = premiumManager;
    }
}
