/*
 * Static member-injection helpers that write dependencies straight into the application's fields,
 * one field per method.
 */
package appinjection;

import app.ads.OpenAppAdManager;
import dagger.android.DispatchingAndroidInjector;

import org.calriren.gbaemu.app.GoodGBAApplication;

/**
 * The open-app ad manager is kept as openAdsManager.
 */
public abstract class GoodGBAApplicationInjector {
    /**
     * A plain field write with no checks, so a second call simply replaces the stored injector.
     */
    public static void injectWorkerInjector(GoodGBAApplication application, DispatchingAndroidInjector workerInjector) {
        application.workerInjector = workerInjector;
    }

    public static void injectOpenAppAdManager(GoodGBAApplication application, OpenAppAdManager openAdsManager) {
        application.openAdsManager = openAdsManager;
    }
}
