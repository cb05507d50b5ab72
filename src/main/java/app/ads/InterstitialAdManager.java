/*
 * Loads rewarded-interstitial ads through the base load controller and shows them to a coroutine
 * caller. The constructor starts a load at once. loadAd refuses a second request while the loading
 * flag is set, and loadInterstitial fills interstitialAd from the ad library's callback. load
 * either shows a fresh cached ad straight away or parks a ResultCallback in pendingCallback, which
 * the load callback later calls with the ad or null. showInterstitialAndResume registers
 * full-screen callbacks and resumes the suspended caller when the ad closes or fails to show, or
 * at once when there is nothing to show.
 */
package app.ads;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import app.remoteconfig.RemoteConfig;

import kotlin.jvm.internal.Ref;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import java.util.Date;

/**
 * Loads the ad for the rewarded-interstitial id from remote config. load (a suspend function to
 * Kotlin) shows it and returns once the ad closes, fails or is not available.
 */
public final class InterstitialAdManager extends AdLoadController {

    /**
     * Set only by a successful load that finds the manager not destroyed, and cleared when a load
     * starts, when a load fails, on dismissal and on show failure; null means no ad is ready.
     */
    public RewardedInterstitialAd interstitialAd;
    /**
     * Holds the one caller waiting on a load, and whichever load callback runs hands it the ad or
     * null. Because there is a single slot, load resumes an earlier waiter with null before
     * replacing it.
     */
    public ResultCallback pendingCallback;

    public final RevenueTracker revManager;

    public InterstitialAdManager(Context context, RevenueTracker adRevManager) {
        super(context);
        this.revManager = adRevManager;
        loadAd();
    }

    private void loadInterstitial() {
        interstitialAd = null;
        // With no context the method returns after clearing the ad; no load callback fires, and
        // pendingCallback is left as it is.
        Context context = getContext();
        if (context == null) {
            return;
        }
        String rewardedInterId = RemoteConfig.INSTANCE.getAdsConfig(context).getRewardedInterId();
        RewardedInterstitialAd.load(
                context,
                rewardedInterId,
                new AdRequest.Builder().build(),
                new RewardedInterstitialAdLoadCallback() {

                    @Override
                    public void onAdFailedToLoad(LoadAdError err) {
                        String errorStr = err.toString();
                        timber.log.Timber.Forest.e("[local][ads] Interstitial Ads Error: %s", errorStr);
                        interstitialAd = null;
                        getLoadingFlag().set(false);
                        onLoadError(errorStr);
                        if (pendingCallback != null) {
                            // A waiting caller receives null, which showInterstitialAndResume
                            // turns into a resume with null.
                            pendingCallback.onResult(null);
                        }
                    }

                    @Override
                    public void onAdLoaded(RewardedInterstitialAd ad) {
                        timber.log.Timber.Forest.d("[local][ads] RewardedInterAd was loaded.");
                        getLoadedFlag().set(true);
                        setLastLoadTime(new Date().getTime());
                        getLoadingFlag().set(false);
                        // The loaded flag and last load time are already updated, but a destroyed
                        // manager neither keeps the ad nor gives it a revenue listener; the waiter
                        // gets null instead.
                        if (isDestroyedState()) {
                            if (pendingCallback != null) {
                                pendingCallback.onResult(null);
                            }
                            return;
                        }
                        interstitialAd = ad;
                        // Paid events from this ad feed the shared revenue tracker.
                        interstitialAd.setOnPaidEventListener(revManager);
                        if (pendingCallback != null) {
                            pendingCallback.onResult(ad);
                        }
                    }
                }
        );
    }

    @Override
    public void loadAd() {
        // A load already in flight is not started a second time.
        if (getLoadingFlag().get()) return;
        super.loadAd();
        loadInterstitial();
    }

    /**
     * Dismissal and show failure both drop the ad and invoke callback, which is how a suspended
     * load call resumes. Only dismissal schedules a refresh, while failure reports through
     * onLoadError.
     */
    public void setFullScreenCallbacks(RewardedInterstitialAd ad, kotlin.jvm.functions.Function0 callback) {
        ad.setFullScreenContentCallback(
                new FullScreenContentCallback() {

                    @Override
                    public void onAdClicked() {
                        timber.log.Timber.Forest.d("[local][ads] Ad was clicked.");
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        timber.log.Timber.Forest.d("[local][ads] Ad dismissed fullscreen content.");
                        interstitialAd = null;
                        scheduleRefresh();
                        callback.invoke();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        timber.log.Timber.Forest.e("[local][ads] Ad failed to show fullscreen content.");
                        interstitialAd = null;
                        onLoadError(adError.getMessage());
                        callback.invoke();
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

    private static void showInterstitialCallback(InterstitialAdManager manager, Activity activity, Continuation continuation, RewardedInterstitialAd ad) {
        showInterstitialAndResume(manager, activity, continuation, ad);
    }

    // Resumes the continuation with the earned reward (or null) once the ad is closed or fails to show.
    public static void showInterstitialAndResume(InterstitialAdManager manager, Activity activity, Continuation continuation, RewardedInterstitialAd ad) {
        try {
            // The waiter is consumed before anything is shown, so a later load result cannot show
            // a second ad for this caller.
            manager.pendingCallback = null;
            // This holder is shared by the reward listener, which writes the RewardItem, and the
            // close callback, which reads it to resume.
            Ref.ObjectRef result = new Ref.ObjectRef();

            if (activity != null && ad != null) {
                manager.setFullScreenCallbacks(ad, new kotlin.jvm.functions.Function0() {

                    @Override
                    public Object invoke() {
                        // Resumes with whatever the reward callback stored in result.element, so closing the ad
                        // without a reward resumes with the initial value.
                        continuation.resumeWith(result.element);
                        return Unit.INSTANCE;
                    }
                });

                ad.show(
                        activity,
                        it -> result.element = it
                );
                // The continuation is resumed later by the full-screen callback, not here.
                return;
            }

            // When there is no activity or no ad, the caller resumes straight away with null.
            continuation.resumeWith(null);
        } catch (Exception e) {
            // Any exception while setting up or showing also ends the wait with null, so the
            // caller is not left suspended.
            continuation.resumeWith(null);
        }
    }

    public final Object load(Activity activity, Continuation<? super RewardItem> continuation) {
        // SafeContinuation lets the branches below resume either before or after load returns;
        // getOrThrow then yields the value or COROUTINE_SUSPENDED.
        SafeContinuation resume = new SafeContinuation(IntrinsicsKt.intercepted(continuation));

        // A load is already running, so this waits for its result instead of starting another;
        // an earlier waiter is resumed without an ad, since only one caller can show it.
        if (getLoadingFlag().get()) {
            if (pendingCallback != null) pendingCallback.onResult(null);
            pendingCallback = new ResultCallback() {

                @Override
                public void onResult(Object result) {
                    handleAd((RewardedInterstitialAd) result);
                }

                public void handleAd(RewardedInterstitialAd ad) {
                    showInterstitialCallback(InterstitialAdManager.this, activity, resume, ad);
                }
            };
        } else if (!isLoadedFresh()) {
            // No fresh ad and no load running: a new load starts, and this caller waits for its
            // result.
            loadAd();
            pendingCallback = new ResultCallback() {

                @Override
                public void onResult(Object result) {
                    handleAd((RewardedInterstitialAd) result);
                }

                public void handleAd(RewardedInterstitialAd ad) {
                    showInterstitialCallback(InterstitialAdManager.this, activity, resume, ad);
                }
            };
        } else {
            // A fresh ad is shown now; if interstitialAd is null at this point, the caller resumes
            // with null at once.
            showInterstitialAndResume(this, activity, resume, interstitialAd);
        }

        // Example: in the fresh-ad branch with a null activity, the caller was already resumed
        // with null, so getOrThrow returns null and load completes without suspending. After a
        // real show it returns COROUTINE_SUSPENDED until the ad closes.
        Object result = resume.getOrThrow();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            kotlin.coroutines.jvm.internal.DebugProbesKt.probeCoroutineSuspended(continuation);
        }

        return result;
    }
}
