/*
 * Preloads an interstitial ad and shows it on request, honouring a premium flag, a minimum gap
 * between shows and a remote on/off switch. showAdWithCallback filters requests. tryShowAd then
 * either shows a fresh ad at once or starts a load and leaves a loadCallback that shows the ad
 * when it arrives. finishShow tells the caller to go on when nothing can be shown. A loaded ad
 * gets its listeners from presentInterstitial before loadCallback shows it. Dismissal or a failed
 * show ends the request and reloads through scheduleRefresh or the retry path.
 */
package app.ads;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.configs.AdsConfigsItem;
import app.configs.InterstitialAdConfig;
import app.prefs.AppPrefs;
import app.remoteconfig.RemoteConfig;

import java.util.Date;

public final class InterstitialAdController extends AdLoadController {
    public InterstitialAd interstitialAd;
    public final OnPaidEventListener adRevenueManager;
    /**
     * Minimum gap between accepted show requests. The 30 s default is replaced by the remote time
     * interval on each load.
     */
    public long showIntervalMillis = 1000 * 30;
    /**
     * Stamped when a request is accepted and again when the ad is dismissed or fails to show.
     */
    public long lastShowTime;
    /**
     * Read for the premium flag. It is null without a Context, and then the premium check is
     * skipped.
     */
    public AppPrefs revenueStore;
    /**
     * The caller's callback for the current show. It is cleared once the caller has been told the
     * show is over.
     */
    public ShowCallback showCallback;
    /**
     * Set by tryShowAd to show the next load result. The load callbacks pass it the ad, or null on
     * failure or after destroy.
     */
    public ResultCallback loadCallback;
    public int showCount;

    public InterstitialAdController(Context context, OnPaidEventListener adRevManager) {
        super(context);
        Intrinsics.checkNotNullParameter(adRevManager, "adRevManager");
        this.adRevenueManager = adRevManager;
        if(context != null) this.revenueStore = AppPrefs.Companion.getInstance(context);
        // Preloads from the constructor so that an ad may be ready by the first show request.
        this.loadAd();
    }

    public static final ShowCallback getShowCallback(InterstitialAdController controller) {
        return controller.showCallback;
    }

    public static final ResultCallback getLoadCallback(InterstitialAdController controller) {
        return controller.loadCallback;
    }

    public static final void setShowCallback(InterstitialAdController controller, ShowCallback value) {
        controller.showCallback = value;
    }

    public static final void setInterstitialAd(InterstitialAdController controller, InterstitialAd ad) {
        controller.interstitialAd = ad;
    }

    /**
     * Called only after showAdWithCallback has passed the premium and interval checks; it repeats
     * neither.
     */
    public final void tryShowAd(final Activity activity, ShowCallback showCallback) {
        this.showCallback = showCallback;
        if(this.getLoadingFlag().get()) {
            this.loadCallback = new ResultCallback() {
                @Override
                public void onResult(Object o) {
                    showLoadedAd((InterstitialAd)o);
                }

                public void showLoadedAd(InterstitialAd item) {
                    if(activity != null && item != null) {
                        item.show(activity);
                    } else {
                        finishShow();
                    }
                    InterstitialAdController.this.loadCallback = null;
                }
            };
        }
        // Not loaded freshly (always the case while loading), so a load starts unless one is
        // running. This callback replaces the one above and shows the ad when it arrives.
        if(!this.isLoadedFresh()) {
            // When interstitials are disabled remotely, loadAd ends the show request through
            // finishShow right away, before this callback is assigned.
            this.loadAd();
            this.loadCallback = new ResultCallback() {
                @Override
                public void onResult(Object o) {
                    showLoadedAd((InterstitialAd)o);
                }

                public void showLoadedAd(InterstitialAd item) {
                    // A null ad or activity ends the request through finishShow, so the caller
                    // still goes on.
                    if(activity != null && item != null) {
                        item.show(activity);
                    } else {
                        finishShow();
                    }
                    // Cleared after use so that a later background load, such as a refresh, does
                    // not show an ad by itself.
                    InterstitialAdController.this.loadCallback = null;
                }
            };
        } else if(activity != null && interstitialAd != null) {
            // The fresh ad's listeners were attached when it loaded.
            interstitialAd.show(activity);
        } else {
            finishShow();
        }

    }

    /**
     * Ends a show request that no ad can serve (disabled, failed or dropped load), so the caller
     * still goes on.
     */
    public final void finishShow() {
        // The callback is taken and cleared before it runs, so it fires at most once even if
        // finishShow is reached again.
        ShowCallback callback = this.showCallback;
        this.showCallback = null;
        if (callback != null) {
            callback.onFinished();
        }
    }

    /**
     * The action ad's show: showAd without a callback.
     */
    public final void show(Activity activity) {
        showAd(activity);
    }

    public final void showAd(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.showAdWithCallback(activity, (ShowCallback)null);
    }

    public final void showAdWithCallback(Activity activity, ShowCallback showCallback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ++this.showCount;
        timber.log.Timber.Forest.d("[local][ads] take action");
        // Premium users see no ad, but the callback still runs so the caller's flow goes on.
        if(this.revenueStore != null && this.revenueStore.hasPremium()) {
            if(showCallback != null) showCallback.onFinished();
            return;
        }
        long now = new Date().getTime();
        timber.log.Timber.Forest.i("[local][ads] last time show " + (now - this.lastShowTime > this.showIntervalMillis));
        // Example with the 30 s default: a request 20 s after the last accepted one is declined
        // and finished at once, while one 31 s after goes on to tryShowAd. lastShowTime is stamped
        // on acceptance, before any ad shows.
        if(now - this.lastShowTime > this.showIntervalMillis && this.showCount >= 1) {
            this.tryShowAd(activity, showCallback);
            this.lastShowTime = now;
        } else if(showCallback != null) {
            showCallback.onFinished();
        }
    }

    @Override
    public void loadAd() {
        // A load already in flight is not started a second time.
        if (getLoadingFlag().get()) return;
        super.loadAd();
        loadInterstitial();
    }

    public final void loadInterstitial() {
        // Drops the held ad first, so while a load runs tryShowAd has no ad to show and waits for
        // the result.
        interstitialAd = null;
        Context context = getContext();
        if (context != null) {
            RemoteConfig remoteConfig = RemoteConfig.INSTANCE;
            AdsConfigsItem adConfig = remoteConfig.getAdsConfig(context);
            InterstitialAdConfig adLogic = remoteConfig.getInterstitialAdLogic(context);
            // Interval, retry base and retry limit are read from remote config on every load, so
            // changes apply without a restart.
            showIntervalMillis = adLogic.getTimeInterval();
            setRetryBaseMillis(adLogic.getBaseTime());
            setMaxRetries(adLogic.getMaxRetry());

            // When disabled, the controller is marked destroyed, so retries and refreshes stop
            // being posted. Enabled again, the mark is cleared, so the loaded ad is kept.
            if (!adLogic.isEnable()) {
                setDestroyed(true);
                interstitialAd = null;
                getLoadingFlag().set(false);
                finishShow();
                return;
            }
            setDestroyed(false);

            InterstitialAd.load(context, adConfig.getInterstitialId(), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError err) {
                    Intrinsics.checkNotNullParameter(err, "err");
                    String errorMsg = err.toString();
                    Intrinsics.checkNotNullExpressionValue(errorMsg, "toString(...)");
                    timber.log.Timber.Forest.e("[local][ads] Interstitial Ads Error: %s", errorMsg);
                    interstitialAd = null;
                    // Cleared before onLoadError so that the retry it posts is not skipped by the
                    // loading check.
                    getLoadingFlag().set(false);
                    onLoadError(errorMsg);
                    ResultCallback callback = getLoadCallback(InterstitialAdController.this);
                    if (callback != null){
                        // Null makes a pending show request finish without an ad.
                        callback.onResult(null);
                    }
                }

                @Override
                public void onAdLoaded(InterstitialAd o) {
                    handleLoadedAd(o);
                }

                public void handleLoadedAd(InterstitialAd ad) {
                    Intrinsics.checkNotNullParameter(ad, "ad");
                    timber.log.Timber.Forest.d("[local][ads] InterstitialAd was loaded.");
                    getLoadedFlag().set(true);
                    setLastLoadTime(new Date().getTime());
                    getLoadingFlag().set(false);
                    // Destroyed here means disabled or torn down. In that case the ad is not kept,
                    // and a pending request gets null.
                    if (!isDestroyedState()) {
                        setInterstitialAd(InterstitialAdController.this, ad);
                        // Listeners are attached before the callback shows the ad, so dismissal,
                        // show failure and paid events are all caught.
                        showLoadedAd(InterstitialAdController.this, ad);
                        ResultCallback callback = getLoadCallback(InterstitialAdController.this);
                        if (callback != null){
                            callback.onResult(ad);
                        }
                    } else {
                        ResultCallback callback = getLoadCallback(InterstitialAdController.this);
                        if (callback != null){
                            callback.onResult(null);
                        }
                    }
                }
            });
        }
    }

    /**
     * Attaches the paid-event and full-screen listeners only. It does not show the ad.
     */
    public final void presentInterstitial(InterstitialAd ad) {
        ad.setOnPaidEventListener(this.adRevenueManager);
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            public void onAdClicked() {
                timber.log.Timber.Forest.d("[local][ads] Ad was clicked.");
            }

            public void onAdDismissedFullScreenContent() {
                timber.log.Timber.Forest.d("[local][ads] Ad dismissed fullscreen content.");
                // Clears the used ad, restarts the interval from the time of dismissal, ends the
                // show request, and schedules a new load after reloadDelayMillis.
                InterstitialAdController.setInterstitialAd(InterstitialAdController.this, null);
                InterstitialAdController.this.setLastShowTime(new Date().getTime());
                ShowCallback callback = InterstitialAdController.getShowCallback(InterstitialAdController.this);
                if (callback != null){
                    callback.onFinished();
                }
                InterstitialAdController.setShowCallback(InterstitialAdController.this, null);
                InterstitialAdController.this.scheduleRefresh();
            }

            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Intrinsics.checkNotNullParameter(adError, "adError");
                timber.log.Timber.Forest.e("[local][ads] Ad failed to show fullscreen content.");
                // A failed show is handled like a failed load: the caller goes on, and a retry
                // with backoff is posted.
                InterstitialAdController.this.interstitialAd = null;
                InterstitialAdController.this.setLastShowTime(new Date().getTime());
                ShowCallback callback = InterstitialAdController.getShowCallback(InterstitialAdController.this);
                if (callback != null){
                    callback.onFinished();
                }
                InterstitialAdController.setShowCallback(InterstitialAdController.this, null);
                AdLoadController controller = InterstitialAdController.this;
                String errorMsg = adError.getMessage();
                Intrinsics.checkNotNullExpressionValue(errorMsg, "getMessage(...)");
                controller.onLoadError(errorMsg);
            }

            public void onAdImpression() {
                timber.log.Timber.Forest.d("[local][ads] Ad recorded an impression.");
            }

            public void onAdShowedFullScreenContent() {
                timber.log.Timber.Forest.d("[local][ads] Ad showed fullscreen content.");
            }
        });
    }

    public final void setLastShowTime(long value) {
        this.lastShowTime = value;
    }

    public static final void showLoadedAd(InterstitialAdController controller, InterstitialAd ad) {
        controller.presentInterstitial(ad);
    }

    public interface ShowCallback {
        void onFinished();
    }

    public static final class InterstitialCompanion {
        public InterstitialCompanion() {}

        public InterstitialCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
    public static final InterstitialCompanion Companion = new InterstitialCompanion(null);
    public static final int interstitialVersion = 8;
}
