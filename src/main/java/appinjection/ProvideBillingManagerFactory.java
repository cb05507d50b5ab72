/*
 * Builds a new BillingManager on every get(), from the context provider's current value.
 */
package appinjection;

import android.content.Context;

import billing.BillingManager;

import javax.inject.Provider;

public final class ProvideBillingManagerFactory {
    public static Provider<BillingManager> create(Provider<Context> application) {
        return () -> new BillingManager(application.get());
    }
}
