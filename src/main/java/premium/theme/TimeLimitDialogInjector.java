package premium.theme;

import billing.PremiumManager;

public abstract class TimeLimitDialogInjector {
    /**
     * Assigns the public field directly; nothing else is set or checked here.
     */
    public static void setPremiumManager(TimeLimitDialog timeLimitDialog, PremiumManager premiumManager) {
        timeLimitDialog.premiumManager = premiumManager;
    }
}
