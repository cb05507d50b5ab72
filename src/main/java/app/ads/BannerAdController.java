/*
 * Loads a banner ad into the activity's banner_ad_wrapper view, using the retry logic of
 * AdLoadController. Construction starts the first load. loadBanner finds or creates the AdView
 * inside the wrapper, sizes it from the container and issues the request. BannerListener then sets
 * the load flags, toggles the wrapper and its progress view, passes failures to onLoadError for
 * retry, and hands the AdView, or null on failure, to the current ResultCallback.
 */
package app.ads;

import app.R;
import app.configs.AdsConfigsItem;
import app.remoteconfig.RemoteConfig;
import app.views.AdSizes;
import app.ui.ClickBinder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.Date;

public final class BannerAdController extends AdLoadController {
    public final Activity activity;
    public AdView adView;
    public final RevenueTracker revenueManager;
    public ViewGroup adContainer;
    /**
     * Receives each load result. It is replaced by setListener or load and kept across later
     * loads.
     */
    public ResultCallback callback;

    public BannerAdController(Activity activity, RevenueTracker revManager) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(revManager, "revManager");
        this.activity = activity;
        this.revenueManager = revManager;
        // Loads from the constructor, so the wrapper must already be in the activity's layout.
        // Otherwise the first attempt goes straight into the retry path.
        this.loadAd();
    }

    public static final AdView getAdView(BannerAdController controller) {
        return controller.adView;
    }

    @Override
    public void loadAd() {
        // A load already in flight is not started a second time.
        if (getLoadingFlag().get()) return;
        super.loadAd();
        this.loadBanner();
    }

    public final void loadBanner() {
        Context context = getContext();
        if (context == null) return;
        // Remote config supplies the banner unit id, which is used only when a new AdView is
        // created.
        AdsConfigsItem adConfig = RemoteConfig.INSTANCE.getAdsConfig(context);
        this.adContainer = this.activity.findViewById(R.id.banner_ad_wrapper);
        if (this.adContainer == null) {
            // The flag is cleared before onLoadError because loadAd returns at once while it is
            // set, and the posted retry would otherwise do nothing.
            getLoadingFlag().set(false);
            onLoadError("No banner ad wrapper available inside activity");
            return;
        }
        Intrinsics.checkNotNull(this.adContainer);
        // An AdView with id 101 already in the wrapper is reused, so repeated loads refresh one
        // view instead of stacking new ones.
        this.adView = this.adContainer.findViewById(101);
        if (this.adView == null) {
            this.adView = new AdView(context);
            AdView adView = this.adView;
            if (adView != null) {
                adView.setId(101);
            }
            AdView adView2 = this.adView;
            if (adView2 != null) {
                adView2.setAdUnitId(adConfig.getBannerId());
            }
            AdView adView3 = this.adView;
            if (adView3 != null) {
                Intrinsics.checkNotNull(this.adContainer);
                adView3.setAdSize(AdSizes.forContainer(this.activity, this.adContainer));
            }
            ViewGroup viewGroup = this.adContainer;
            Intrinsics.checkNotNull(viewGroup);
            Intrinsics.checkNotNull(this.adView);
            viewGroup.addView(this.adView);
        }

        AdRequest adRequest = new AdRequest.Builder().build();
        Intrinsics.checkNotNullExpressionValue(adRequest, "build(...)");
        BaseAdView localAdView = this.adView;
        if (localAdView != null) {
            localAdView.loadAd(adRequest);
            localAdView.setAdListener(new BannerAdController.BannerListener());
            // Paid events from this view go to the RevenueTracker, which accumulates revenue.
            localAdView.setOnPaidEventListener(this.revenueManager);
        }
    }

    public final ViewGroup getAdContainer() {
        return this.adContainer;
    }

    public final ResultCallback getCallback() {
        return this.callback;
    }

    public final void setListener(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    /**
     * Loads again, reporting to resultCallback.
     */
    public final void load(ResultCallback resultCallback) {
        // If a load is already running, loadAd returns at once, and the new callback receives that
        // load's result instead.
        this.callback = resultCallback;
        this.loadAd();
    }

    /**
     * Listener attached to the AdView. It reports each load outcome back to the enclosing
     * controller.
     */
    public final class BannerListener extends AdListener {
        @Override
        public void onAdFailedToLoad(LoadAdError err) {
            Intrinsics.checkNotNullParameter(err, "err");
            String errorMsg = err.toString();
            Intrinsics.checkNotNullExpressionValue(errorMsg, "toString(...)");
            timber.log.Timber.Forest.e("[local][ads] BannerAd Ads Error: %s", errorMsg);
            // A failed load hides the wrapper. After destroy, its views are also removed.
            ViewGroup adcont = BannerAdController.this.getAdContainer();
            if (adcont != null) {
                if (BannerAdController.this.isDestroyedState()) {
                    adcont.removeAllViews();
                }
                adcont.setVisibility(View.GONE);
            }
            // Cleared before onLoadError so that the retry it posts is not skipped by the loading
            // check in loadAd.
            BannerAdController.this.getLoadingFlag().set(false);
            BannerAdController.this.onLoadError(errorMsg);
            ResultCallback callback = BannerAdController.this.getCallback();
            if (callback != null) {
                // Null tells the callback that no banner is available.
                callback.onResult(null);
            }
        }

        @Override
        public void onAdLoaded() {
            timber.log.Timber.Forest.d("[local][ads] BannerAd was loaded.");
            BannerAdController.this.getLoadedFlag().set(true);
            BannerAdController.this.setLastLoadTime(new Date().getTime());
            if (!BannerAdController.this.isDestroyedState()) {
                View adcontainer = BannerAdController.this.getAdContainer();
                if (adcontainer != null) {
                    ProgressBar progress = adcontainer.findViewById(R.id.banner_progress);
                    // The wrapper must contain a banner_progress view, or this check throws.
                    Intrinsics.checkNotNull(progress);
                    progress.setVisibility(View.GONE);
                    // Shown again after a failed load hid it.
                    adcontainer.setVisibility(View.VISIBLE);
                    ClickBinder.bind(adcontainer);
                }
            } else {
                // After destroy, a late result is not shown: the wrapper is emptied and hidden,
                // though the callback below still receives the AdView.
                ViewGroup adcont = BannerAdController.this.getAdContainer();
                if (adcont != null) {
                    adcont.removeAllViews();
                    adcont.setVisibility(View.GONE);
                }
            }
            BannerAdController.this.getLoadingFlag().set(false);
            ResultCallback callback = BannerAdController.this.getCallback();
            if (callback != null) {
                callback.onResult(BannerAdController.getAdView(BannerAdController.this));
            }
        }
    }

    public static final class BannerCompanion {
        public BannerCompanion() {}

        public BannerCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
    public static final BannerCompanion Companion = new BannerCompanion(null);
    public static final int bannerVersion = 8;
}
