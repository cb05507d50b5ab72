/*
 * Member injection that assigns the provided PremiumManager directly to the HangingActivity's
 * premiumManager field.
 */
package premium.theme;

import billing.PremiumManager;

import org.calriren.gbaemu.gba.premium.ui.HangingActivity;

public abstract class HangingActivityInjector {
    public static void setPremiumManager(HangingActivity hangingActivity, PremiumManager premiumManager) {
        hangingActivity.premiumManager = premiumManager;
    }
}
