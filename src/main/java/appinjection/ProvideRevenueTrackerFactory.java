/*
 * Creates a RevenueTracker from the context; the open-app ad manager's provider takes a provider
 * of this type.
 */
package appinjection;

import android.content.Context;

import app.ads.RevenueTracker;

import javax.inject.Provider;

public final class ProvideRevenueTrackerFactory {
    public static Provider<RevenueTracker> create(Provider<Context> application) {
        return () -> new RevenueTracker(application.get());
    }
}
