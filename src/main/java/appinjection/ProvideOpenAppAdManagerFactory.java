/*
 * Builds the open-app ad manager from the context and a revenue tracker;
 * GoodGBAApplicationInjector can place such an instance on the application.
 */
package appinjection;

import android.content.Context;

import app.ads.OpenAppAdManager;
import app.ads.RevenueTracker;

import javax.inject.Provider;

public final class ProvideOpenAppAdManagerFactory {
    public static Provider<OpenAppAdManager> create(Provider<Context> application,
            Provider<RevenueTracker> revenueTracker) {
        return () -> new OpenAppAdManager(application.get(), revenueTracker.get());
    }
}
