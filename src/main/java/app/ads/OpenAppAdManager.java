/*
 * Keeps a single app-open ad, loaded on demand and shown full screen. loadAd fills appOpenAd and
 * loadTime from the ad library's callback, and isLoading blocks overlapping requests.
 * isAdAvailable treats the ad as usable for two hours after loadTime. showAdIfAvailable shows the
 * ad and uses isShowing to block a second show; after dismissal or a show failure it clears the
 * ad, reports completion and loads the next one.
 */
package app.ads;

import app.configs.AdsConfigsItem;
import app.remoteconfig.RemoteConfig;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class OpenAppAdManager {

    public final Context context;
    public final RevenueTracker revManager;

    public AppOpenAd appOpenAd = null;
    public boolean isLoading = false;
    public boolean isShowing = false;
    /**
     * Holds the time of the last successful load in milliseconds since the epoch. The value 0
     * means there is none, which makes wasLoadedWithin false for a small hour count such as 2.
     */
    public long loadTime = 0;

    public OpenAppAdManager(Context context, RevenueTracker revManager) {
        this.context = context;
        this.revManager = revManager;
    }

    public boolean wasLoadedWithin(long hours) {
        // Example: hours = 2 gives 7,200,000 ms, so an ad loaded 7,199,999 ms ago passes and one
        // loaded exactly 7,200,000 ms ago does not.
        return new Date().getTime() - loadTime < (hours * 3600000L);
    }

    // A loaded ad is only used while it is at most two hours old.
    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadedWithin(2);
    }

    public void loadAd(kotlin.jvm.functions.Function1 callback) {
        // While a request is in flight, the call returns at once and its callback is never
        // invoked.
        if (isLoading) return;
        // A cached ad still inside its two-hour window is handed back without a new request.
        if (isAdAvailable()) {
            if (appOpenAd != null && callback != null) {
                callback.invoke(appOpenAd);
            }
            return;
        }

        isLoading = true;
        AdsConfigsItem adsConfig = RemoteConfig.INSTANCE.getAdsConfig(context);
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(context, adsConfig.getAppOpenId(), request, 1, new AppOpenAd.AppOpenAdLoadCallback() {

            @Override
            public void onAdFailedToLoad(LoadAdError err) {
                timber.log.Timber.Forest.i("[local][ads] open ad fail " + err.getMessage());
                isLoading = false;
                appOpenAd = null;
                // Resetting loadTime keeps isAdAvailable false until a later load succeeds.
                loadTime = 0;
                if (callback != null) {
                    callback.invoke(null);
                }
            }

            @Override
            public void onAdLoaded(AppOpenAd ad) {
                timber.log.Timber.Forest.i("[local][ads] open ad loaded");
                appOpenAd = ad;
                appOpenAd.setOnPaidEventListener(revManager);
                isLoading = false;
                loadTime = new Date().getTime();
                if (callback != null) {
                    callback.invoke(ad);
                }
            }
        });
    }

    public void showAdIfAvailable(Activity activity, kotlin.jvm.functions.Function0 onShowAdComplete) {
        // A second request during a show returns without calling onShowAdComplete.
        if (isShowing) {
            timber.log.Timber.Forest.i("[local][ads] the open app ad is already showing");
            return;
        }

        // With no usable ad the caller is released at once, and a load starts only when there is
        // an activity.
        if (!isAdAvailable()) {
            timber.log.Timber.Forest.i("[local][ads] the open app ad is not ready yet");
            onShowAdComplete.invoke();
            if (activity != null) {
                loadAd(null);
            }
            return;
        }

        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {

            @Override
            public void onAdDismissedFullScreenContent() {
                timber.log.Timber.Forest.i("[local][ads] open app ad dismissed");
                // The shown ad is dropped before reloading; otherwise loadAd's cached-ad check
                // would hand the same ad back while it is under two hours old.
                appOpenAd = null;
                setShowing(false);
                onShowAdComplete.invoke();
                if (activity != null) {
                    loadAd(null);
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError err) {
                timber.log.Timber.Forest.e("[local][ads] open app ad error " + err.getMessage());
                appOpenAd = null;
                setShowing(false);
                onShowAdComplete.invoke();
                if (activity != null) {
                    loadAd(null);
                }
            }

            @Override
            public void onAdShowedFullScreenContent() {
                timber.log.Timber.Forest.i("[local][ads] ad showed fullscreen content");
            }
        });

        // Set after the callbacks are registered; it stays true until dismissal or a show failure
        // resets it (at once when there is no activity to show in).
        isShowing = true;

        if (activity != null) {
            appOpenAd.show(activity);
        } else {
            setShowing(false);
            onShowAdComplete.invoke();
        }
    }

    public void setShowing(boolean showing) {
        isShowing = showing;
    }

}
