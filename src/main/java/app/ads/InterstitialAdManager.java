package app.ads;

import E9.C_2;

import I9.d_2;
import I9.i_2;

import J9.c_2;

import app.remoteconfig.RemoteConfig;

import S9.G_2;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import java.util.Date;

/**
 * Loads the ad for the rewarded-interstitial id from remote config. showInterstitial suspends
 * until the ad closes, fails or is not available.
 */
public final class InterstitialAdManager extends AdLoadController {

    public RewardedInterstitialAd interstitialAd;
    public ResultCallback pendingCallback;

    public final RevenueTracker revManager;

    public InterstitialAdManager(Context context, RevenueTracker adRevManager) {
        super(context);
        this.revManager = adRevManager;
        loadAd();
    }

    private void loadInterstitial() {
        interstitialAd = null;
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
                        qc.a_2.a.b("[local][ads] Interstitial Ads Error: %s", errorStr);
                        interstitialAd = null;
                        getLoadingFlag().set(false);
                        onLoadError(errorStr);
                        if (pendingCallback != null) {
                            pendingCallback.onResult(null);
                        }
                    }

                    @Override
                    public void onAdLoaded(RewardedInterstitialAd ad) {
                        qc.a_2.a.a("[local][ads] RewardedInterAd was loaded.");
                        getLoadedFlag().set(true);
                        setLastLoadTime(new Date().getTime());
                        getLoadingFlag().set(false);
                        // The load flags are already updated, but an ad arriving after destruction
                        // is dropped and the waiter gets null.
                        if (isDestroyedState()) {
                            if (pendingCallback != null) {
                                pendingCallback.onResult(null);
                            }
                            return;
                        }
                        interstitialAd = ad;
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
        super.loadAd();
        loadInterstitial();
    }

    public void setFullScreenCallbacks(RewardedInterstitialAd ad, R9.a_2 callback) {
        ad.setFullScreenContentCallback(
                new FullScreenContentCallback() {

                    @Override
                    public void onAdClicked() {
                        qc.a_2.a.a("[local][ads] Ad was clicked.");
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        qc.a_2.a.a("[local][ads] Ad dismissed fullscreen content.");
                        interstitialAd = null;
                        scheduleRefresh();
                        // The continuation resumes only after the ad reference is cleared and a
                        // refresh is scheduled.
                        callback.invoke();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        qc.a_2.a.b("[local][ads] Ad failed to show fullscreen content.");
                        interstitialAd = null;
                        onLoadError(adError.getMessage());
                        callback.invoke();
                    }

                    @Override
                    public void onAdImpression() {
                        qc.a_2.a.a("[local][ads] Ad recorded an impression.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        qc.a_2.a.a("[local][ads] Ad showed fullscreen content.");
                    }
                }
        );
    }

    private static void showInterstitialCallback(InterstitialAdManager manager, Activity activity, d_2 continuation, RewardedInterstitialAd ad) {
        showInterstitialAndResume(manager, activity, continuation, ad);
    }

    // Resumes the continuation with the earned reward (or null) once the ad is closed or fails to show.
    public static void showInterstitialAndResume(InterstitialAdManager manager, Activity activity, d_2 continuation, RewardedInterstitialAd ad) {
        try {
            // Cleared first so a later load cannot deliver to this finished request a second time.
            manager.pendingCallback = null;
            G_2 result = new G_2();

            if (activity != null && ad != null) {
                manager.setFullScreenCallbacks(ad, new R9.a_2() {

                    @Override
                    public Object invoke() {
                        // Holds whatever the reward callback stored in result.q, so closing the ad
                        // without a reward resumes with the initial value.
                        Object value = result.q;
                        continuation.resumeWith(E9.o_2.b(value));
                        return C_2.a;
                    }
                });

                // The full-screen callbacks are registered before showing, so a dismissal or show
                // failure is never missed.
                ad.show(
                        activity,
                        it -> result.q = it
                );
                return;
            }

            // With no activity or no ad the caller resumes at once instead of waiting.
            continuation.resumeWith(E9.o_2.b(null));
        } catch (Exception e) {
            // Any exception still resumes the caller, so it is never left suspended.
            continuation.resumeWith(E9.o_2.b(null));
        }
    }

    public final Object showInterstitial(Activity activity, d_2 continuation) {
        i_2 resume = new i_2(J9.b_2.c(continuation));

        // A load is already running, so this waits for its result instead of starting another.
        if (getLoadingFlag().get()) {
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
            // The ad is missing or stale: start a load and show its result when it arrives.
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
            // A fresh ad is already loaded, so it is shown without waiting.
            showInterstitialAndResume(this, activity, resume, interstitialAd);
        }

        Object result = resume.a();
        if (result == c_2.e()) {
            K9.h_2.c(continuation);
        }

        return result;
    }
}
