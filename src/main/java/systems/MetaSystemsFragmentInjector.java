package systems;

import billing.PremiumManager;
import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase;

import org.calriren.gbaemu.app.mobile.feature.systems.MetaSystemsFragment;

public abstract class MetaSystemsFragmentInjector {
    public static void injectRetrogradeDatabase(MetaSystemsFragment fragment, RetrogradeDatabase retrogradeDatabase) {
        fragment.retrogradeDatabase = retrogradeDatabase;
    }

    public static void injectPremiumManager(MetaSystemsFragment fragment, PremiumManager premiumManager) {
        fragment.premiumManager = premiumManager;
    }
}
