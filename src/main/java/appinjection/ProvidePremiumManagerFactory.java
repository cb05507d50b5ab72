/*
 * Every get() constructs a separate PremiumManager from the context provider.
 */
package appinjection;

import android.content.Context;

import billing.PremiumManager;

import javax.inject.Provider;

public final class ProvidePremiumManagerFactory {
    public static Provider<PremiumManager> create(Provider<Context> application) {
        return () -> new PremiumManager(application.get());
    }
}
