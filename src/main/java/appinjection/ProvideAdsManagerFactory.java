package appinjection;

import android.content.Context;

import app.ads.RevenueTracker;

import javax.inject.Provider;

/**
 * The ads manager is the RevenueTracker.
 */
public final class ProvideAdsManagerFactory {
    public static Provider<RevenueTracker> create(Provider<Context> application) {
        return () -> new RevenueTracker(application.get());
    }
}
