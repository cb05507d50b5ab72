/*
 * Holds one premium-status LiveData and two replaceable ad objects, which the app's screens read
 * through many aliasing getters. The constructor builds both ad objects, so each getter has an
 * object to return from construction on. registerStartupAd and setRewardedAdManager swap in new
 * objects, and every getter then returns the new one. Callers that fetched the old object earlier
 * keep holding it.
 */
package billing;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.ads.InterstitialAdController;
import app.ads.RevenueTracker;
import app.ads.RewardedAdManager;
import appstate.PremiumStatus;

/**
 * One per app: the published premium status and the ads the screens share. The interstitial
 * controller and the rewarded manager are made here, so every screen (the store at launch, the
 * theme unlock) has one to show; the main screen may register a fresh interstitial and the
 * time-limit screen a fresh rewarded manager.
 * Screens reach the same members under several names.
 */
public final class PremiumManager {
    /**
     * Created without a value, so observers see nothing until some caller posts a status. Because
     * the field is final, all four status aliases hand out this same instance.
     */
    private final MutableLiveData<PremiumStatus> premiumStatus = new MutableLiveData<>();
    private InterstitialAdController interstitialAdController;
    private RewardedAdManager rewardedAdManager;

    public PremiumManager(Context context) {
        // Each ad object gets its own RevenueTracker built on the same context; the two never
        // share a tracker.
        interstitialAdController = new InterstitialAdController(context, new RevenueTracker(context));
        rewardedAdManager = new RewardedAdManager(context, new RevenueTracker(context));
    }

    public MutableLiveData<PremiumStatus> getPremiumStatus() {
        return premiumStatus;
    }

    public MutableLiveData<PremiumStatus> premiumStatus() {
        return premiumStatus;
    }

    public MutableLiveData<PremiumStatus> statusLiveData() {
        return premiumStatus;
    }

    public MutableLiveData<PremiumStatus> getPremiumState() {
        return premiumStatus;
    }

    public InterstitialAdController getInterstitialAdController() {
        return interstitialAdController;
    }

    public InterstitialAdController getInterstitialAd() {
        return interstitialAdController;
    }

    public InterstitialAdController interstitialAd() {
        return interstitialAdController;
    }

    public InterstitialAdController getAdController() {
        return interstitialAdController;
    }

    public InterstitialAdController get() {
        return interstitialAdController;
    }

    public InterstitialAdController getActionAd() {
        return interstitialAdController;
    }

    public InterstitialAdController getStartupAd() {
        return interstitialAdController;
    }

    /**
     * The argument is stored as given, with no check, so it becomes what all seven interstitial
     * getters return from then on.
     */
    public void registerStartupAd(InterstitialAdController startupAd) {
        interstitialAdController = startupAd;
    }

    public RewardedAdManager getRewardedAdManager() {
        return rewardedAdManager;
    }

    /**
     * Replaces the manager getRewardedAdManager returns; earlier callers keep the previous
     * instance.
     */
    public void setRewardedAdManager(RewardedAdManager rewardedAdManager) {
        this.rewardedAdManager = rewardedAdManager;
    }
}
