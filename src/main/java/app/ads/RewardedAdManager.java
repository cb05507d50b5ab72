/*
 * Loads rewarded ads through the base load controller and shows them to a RewardListener. The
 * constructor starts a load. loadAd skips while the loading flag is set, and loadRewardedAd stores
 * the ad, attaches revenue and full-screen callbacks, and hands the result to pendingCallback.
 * showAd shows a fresh ad at once, or parks a callback that, once a load finishes, posts
 * showWhenReady on the handler three seconds later. Rewards reach the listener through
 * notifyReward or notifyAfterShow, and a failed load can reach it as onAdFailedToLoad.
 */
package app.ads;

import app.configs.AdsConfigsItem;
import app.remoteconfig.RemoteConfig;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.Date;

public final class RewardedAdManager extends AdLoadController {

    public interface RewardListener {
        void onUserEarnedReward(RewardItem reward);

        /**
         * The ad this listener waited for failed to load: no reward comes for this request.
         */
        default void onAdFailedToLoad() {
        }
    }

    /**
     * This is null while a load runs, after dismissal and after a show failure; it is set only in
     * onAdLoaded.
     */
    public RewardedAd rewardedAd;
    /**
     * A single slot: a new showAd call overwrites any earlier waiter, whose listener then hears
     * nothing from that load.
     */
    public ResultCallback pendingCallback;
    public final RevenueTracker revManager;

    public RewardedAdManager(Context context, RevenueTracker adRevManager) {
        super(context);
        this.revManager = adRevManager;
        loadAd();
    }

    private void loadRewardedAd() {
        // The old ad is dropped before the request, so rewardedAd stays null until this load
        // succeeds.
        rewardedAd = null;

        Context currentContext = getContext();
        if (currentContext == null) {
            return;
        }

        AdsConfigsItem adsConfig = RemoteConfig.INSTANCE.getAdsConfig(currentContext);
        RewardedAd.load(
                getContext(),
                adsConfig.getRewardedId(),
                new AdRequest.Builder().build(),
                new RewardedAdLoadCallback() {

                    @Override
                    public void onAdFailedToLoad(LoadAdError err) {
                        String errorMsg = err.toString();
                        timber.log.Timber.Forest.e("[local][ads] RewardedAd Ads Error: %s", errorMsg);
                        rewardedAd = null;
                        getLoadingFlag().set(false);
                        onLoadError(errorMsg);
                        if (pendingCallback != null) {
                            // A waiting caller gets null; showWhenReady shows nothing and tells
                            // its listener.
                            pendingCallback.onResult(null);
                        }
                    }

                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        timber.log.Timber.Forest.d("[local][ads] RewardedAd was loaded.");
                        getLoadedFlag().set(true);
                        setLastLoadTime(new Date().getTime());
                        // The ad and its callbacks are in place before the loading flag clears, so
                        // a showAd that sees the flag cleared and a fresh load finds them set.
                        rewardedAd = ad;
                        setAdCallbacks(ad);
                        getLoadingFlag().set(false);
                        if (pendingCallback != null) {
                            pendingCallback.onResult(ad);
                        }
                    }
                }
        );
    }

    public void showAd(Activity activity, RewardListener listener) {
        // A load is already running, so this caller waits for its result instead of starting
        // another.
        if (getLoadingFlag().get()) {
            timber.log.Timber.Forest.i("[local][ads] try to wait for loading ad");
            pendingCallback = new ResultCallback() {

                @Override
                public void onResult(Object result) {
                    deliverAd((RewardedAd) result);
                }

                public void deliverAd(RewardedAd ad) {
                    Handler currentHandler = getHandler();
                    // Without a handler the result is dropped and the listener is not told, even
                    // when the load failed.
                    if (currentHandler == null) {
                        return;
                    }
                    // Shows the freshly loaded ad after a short delay.
                    currentHandler.postDelayed(
                            () -> showWhenReady(ad, activity, listener, RewardedAdManager.this),
                            3000L
                    );
                }
            };
            return;
        }

        // No fresh ad and no load running: a new load starts, and the caller waits on it the same
        // way.
        if (!isLoadedFresh()) {
            timber.log.Timber.Forest.i("[local][ads] cannot show ad, try to load with callback");
            loadAd();
            pendingCallback = new ResultCallback() {

                @Override
                public void onResult(Object result) {
                    deliverAd((RewardedAd) result);
                }

                public void deliverAd(RewardedAd ad) {
                    Handler currentHandler = getHandler();
                    if (currentHandler == null) {
                        return;
                    }
                    // 3000L is in milliseconds, so the ad, or null after a failed load, reaches
                    // showWhenReady three seconds after the load callback.
                    currentHandler.postDelayed(
                            () -> showWhenReady(ad, activity, listener, RewardedAdManager.this),
                            3000L
                    );
                }
            };
            return;
        }

        timber.log.Timber.Forest.i("[local][ads] can show ad right away");
        // The cached ad is shown at once; its revenue and full-screen callbacks were attached when
        // it loaded.
        rewardedAd.show(
                activity,
                reward -> notifyReward(listener, reward)
        );
    }

    private void notifyReward(RewardListener listener, RewardItem reward) {
        if (listener != null) {
            listener.onUserEarnedReward(reward);
        }
    }

    /**
     * Clearing pendingCallback after the reward means a later load result is not delivered to this
     * finished request.
     */
    private void notifyAfterShow(RewardListener listener, RewardedAdManager manager, RewardItem reward) {
        if (listener != null) {
            listener.onUserEarnedReward(reward);
        }
        manager.pendingCallback = null;
    }

    /**
     * A null ad (failed load) is told to the listener, so it stops waiting.
     */
    private void showWhenReady(RewardedAd ad, Activity activity, RewardListener listener, RewardedAdManager manager) {
        if (ad != null) {
            ad.show(
                    activity,
                    reward -> notifyAfterShow(listener, manager, reward)
            );
        } else if (listener != null) {
            listener.onAdFailedToLoad();
        }
    }

    @Override
    public void loadAd() {
        // A load already in flight is not started a second time.
        if (getLoadingFlag().get()) return;
        super.loadAd();
        loadRewardedAd();
    }

    /**
     * Runs on each successful load before the loading flag clears. Dismissal drops the ad and
     * schedules a refresh; show failure drops it and reports through onLoadError, and neither
     * outcome calls the listener.
     */
    public void setAdCallbacks(RewardedAd ad) {
        ad.setOnPaidEventListener(revManager);
        ad.setFullScreenContentCallback(
                new FullScreenContentCallback() {

                    @Override
                    public void onAdClicked() {
                        timber.log.Timber.Forest.d("[local][ads] Ad was clicked.");
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        timber.log.Timber.Forest.d("[local][ads] Ad dismissed fullscreen content.");
                        rewardedAd = null;
                        scheduleRefresh();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        timber.log.Timber.Forest.e("[local][ads] Ad failed to show fullscreen content.");
                        rewardedAd = null;
                        onLoadError(adError.getMessage());
                    }

                    @Override
                    public void onAdImpression() {
                        timber.log.Timber.Forest.d("[local][ads] Ad recorded an impression.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        timber.log.Timber.Forest.d("[local][ads] Ad showed fullscreen content.");
                    }
                }
        );
    }

    /**
     * Lets a caller stop waiting, so the next load result reaches no listener.
     */
    public void clearPendingCallback() {
        pendingCallback = null;
    }
}
