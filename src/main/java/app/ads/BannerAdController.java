package app.ads;

import J4.d_2;
import J4.j_2;

import app.R;
import app.configs.AdsConfigsItem;
import app.remoteconfig.RemoteConfig;
import app.views.AdSizes;
import app.ui.ClickBinder;

import S9.i_2;
import S9.q_2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import java.util.Date;

public final class BannerAdController extends AdLoadController {
    public final Activity activity;
    public j_2 adView;
    public final RevenueTracker revenueManager;
    public ViewGroup adContainer;
    public ResultCallback callback;

    public BannerAdController(Activity activity, RevenueTracker revManager) {
        super(activity);
        q_2.g(activity, "activity");
        q_2.g(revManager, "revManager");
        this.activity = activity;
        this.revenueManager = revManager;
        // The first banner load starts as soon as the controller is constructed.
        this.loadAd();
    }

    public static final j_2 getAdView(BannerAdController controller) {
        return controller.adView;
    }

    @Override
    public void loadAd() {
        super.loadAd();
        this.loadBanner();
    }

    public final void loadBanner() {
        Context context = getContext();
        if (context == null) return;
        AdsConfigsItem adConfig = RemoteConfig.INSTANCE.getAdsConfig(context);
        // The wrapper is looked up on every load. Without it, the load takes the error and retry
        // path.
        this.adContainer = (ViewGroup) this.activity.findViewById(R.id.banner_ad_wrapper);
        if (this.adContainer == null) {
            onLoadError("No banner ad wrapper available inside activity");
            return;
        }
        q_2.d(this.adContainer);
        // Id 101 tags the banner view, so reloads reuse it instead of adding a second one.
        this.adView = (j_2) this.adContainer.findViewById(101);
        if (this.adView == null) {
            this.adView = new j_2(context);
            j_2 adView = this.adView;
            if (adView != null) {
                adView.setId(101);
            }
            j_2 adView2 = this.adView;
            if (adView2 != null) {
                adView2.setAdUnitId(adConfig.getBannerId());
            }
            j_2 adView3 = this.adView;
            if (adView3 != null) {
                q_2.d(this.adContainer);
                // Size is computed only when the view is created; later loads keep it.
                adView3.setAdSize(AdSizes.forContainer(this.activity, this.adContainer));
            }
            ViewGroup viewGroup = this.adContainer;
            q_2.d(viewGroup);
            q_2.d(this.adView);
            viewGroup.addView(this.adView);
        }

        J4.g_2 adRequest = new J4.g_2.a_2().g();
        q_2.f(adRequest, "build(...)");
        J4.l_2 localAdView = this.adView;
        if (localAdView != null) {
            localAdView.b(adRequest);
            // A new BannerListener is attached on every load.
            localAdView.setAdListener(new BannerAdController.BannerListener());
            localAdView.setOnPaidEventListener(this.revenueManager);
        }
    }

    public final ViewGroup getAdContainer() {
        return this.adContainer;
    }

    public final ResultCallback getCallback() {
        return this.callback;
    }

    public final void setCallback(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    public final class BannerListener extends d_2 {
        @Override
        public void e(J4.n_2 err) {
            q_2.g(err, "err");
            String errorMsg = err.toString();
            q_2.f(errorMsg, "toString(...)");
            qc.a_2.a.b("[local][ads] BannerAd Ads Error: %s", errorMsg);
            ViewGroup adcont = BannerAdController.this.getAdContainer();
            if (adcont != null) {
                // After destroy, the ad views are also removed; otherwise the container is only
                // hidden.
                if (BannerAdController.this.isDestroyedState()) {
                    adcont.removeAllViews();
                }
                adcont.setVisibility(View.GONE);
            }
            // Cleared before onLoadError, so the retry's loadAd() can set the flags again.
            BannerAdController.this.getLoadingFlag().set(false);
            BannerAdController.this.onLoadError(errorMsg);
            ResultCallback callback = BannerAdController.this.getCallback();
            if (callback != null) {
                // Receives null on failure.
                callback.onResult(null);
            }
        }

        @Override
        public void h() {
            qc.a_2.a.a("[local][ads] BannerAd was loaded.");
            // The load time set here is what isLoadedFresh measures against.
            BannerAdController.this.getLoadedFlag().set(true);
            BannerAdController.this.setLastLoadTime(new Date().getTime());
            if (!BannerAdController.this.isDestroyedState()) {
                View adcontainer = BannerAdController.this.getAdContainer();
                if (adcontainer != null) {
                    ProgressBar progress = (ProgressBar) adcontainer.findViewById(R.id.banner_progress);
                    q_2.d(progress);
                    progress.setVisibility(View.GONE);
                    ClickBinder.bind(adcontainer);
                }
            } else {
                ViewGroup adcont = BannerAdController.this.getAdContainer();
                if (adcont != null) {
                    adcont.removeAllViews();
                    adcont.setVisibility(View.GONE);
                }
            }
            // The loading flag is cleared before the callback runs.
            BannerAdController.this.getLoadingFlag().set(false);
            ResultCallback callback = BannerAdController.this.getCallback();
            if (callback != null) {
                callback.onResult(BannerAdController.getAdView(BannerAdController.this));
            }
        }
    }

    public static final class BannerCompanion {
        public BannerCompanion() {}

        public BannerCompanion(i_2 marker) {
            this();
        }
    }
    public static final BannerCompanion Companion = new BannerCompanion(null);
    public static final int bannerVersion = 8;
}
