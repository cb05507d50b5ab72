/*
 * Base class for ad loaders that holds the shared load state, retries with exponential backoff,
 * and times refreshes on a main-looper Handler. Subclasses override loadAd, call super.loadAd to
 * mark a load as started, and report failures through onLoadError, which posts retryLoad.
 * scheduleRefresh posts refreshAds after reloadDelayMillis. Both paths end in loadAd again.
 * Setting isDestroyed stops new posts.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AdLoadController {
    public final Context context;
    /**
     * Epoch millis of the last successful load, set by subclasses. isLoadedFresh measures the ad's
     * age from this value.
     */
    public long lastLoadTime;
    public long refreshIntervalMillis = 1000 * 60 * 15; //15min
    public long reloadDelayMillis = 1000 * 10; //10s
    public long retryBaseMillis  = 1000 * 6; //6s
    public int maxRetries  = 10;
    /**
     * Drives the backoff exponent. scheduleRefresh clears it, and so does passing the retry limit.
     */
    public int retryCount;
    public Handler handler;
    public AtomicBoolean isLoading;
    public AtomicBoolean isLoaded;
    public boolean isDestroyed;

    public AdLoadController(Context context) {
        this.context = context;
        // Without a Context there is no Handler, so retries and refreshes are never posted.
        if(context != null) handler = new Handler(context.getMainLooper());
        this.isLoading = new AtomicBoolean(false);
        this.isLoaded = new AtomicBoolean(false);
    }

    /**
     * Example with the default 15 minutes: an ad loaded 16 minutes ago counts as stale even though
     * isLoaded is still set.
     */
    public final boolean isLoadedFresh() {
        return this.isLoaded.get() && ((new Date().getTime() - this.lastLoadTime) < this.refreshIntervalMillis);
    }

    public void loadAd() {
        // Subclass overrides check the same flag before they start their load.
        if (this.isLoading.get()) {
            return;
        }
        this.isLoaded.set(false);
        this.isLoading.set(true);
    }

    public final void onLoadError(String errMsg) {
        Intrinsics.checkNotNullParameter(errMsg, "errMsg");
        timber.log.Timber.Forest.e("[local][ads] Handling ad error: %s", errMsg);
        this.isLoaded.set(false);
        if(!this.isDestroyed) {
            // Retries while retryCount <= maxRetries, so with the default of 10, up to 11 retries
            // are posted before the counter resets.
            if (this.retryCount <= this.maxRetries) {
                ++this.retryCount;
                // With a 6 s base, the waits are 12 s, 24 s, 48 s and so on. The 11th retry waits
                // 6 s times 2048, which is about 3.4 hours.
                long delay = this.retryBaseMillis * (long) Math.pow(2.0, this.retryCount);
                timber.log.Timber.Forest.e("[local][ads] Handling retry ad times: %d (th) in next %d", this.retryCount, delay);
                if(this.handler != null) {
                    this.handler.postDelayed(() -> retryLoad(AdLoadController.this), delay);
                }
                return;
            }
            this.retryCount = 0;
        }
    }

    /**
     * Starts a new retry series and marks nothing as loaded before the delayed reload.
     */
    public final void scheduleRefresh() {
        this.retryCount = 0;
        this.isLoaded.set(false);
        if(!this.isDestroyed && this.handler != null) {
            this.handler.postDelayed(() -> refreshAds(this),
                    this.reloadDelayMillis);
        }
    }

    public static final void retryLoad(AdLoadController this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.loadAd();
    }

    public static final void refreshAds(AdLoadController this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        timber.log.Timber.Forest.d("[local][ads] Refreshing ads");
        this$0.loadAd();
    }

    public void destroy() {
        // Stops new retries and refreshes from being posted, and drops those already queued.
        this.isDestroyed = true;
        if(this.handler != null) this.handler.removeCallbacksAndMessages(null);
    }

    public final void setLastLoadTime(long value) {
        this.lastLoadTime = value;
    }

    public final void setRetryBaseMillis(long value) {
        this.retryBaseMillis = value;
    }

    public final void setMaxRetries(int value) {
        this.maxRetries = value;
    }

    public final void setDestroyed(boolean value) {
        this.isDestroyed = value;
    }

    public final boolean isDestroyedState() {
        return isDestroyed;
    }

    public final AtomicBoolean getLoadingFlag() {
        return isLoading;
    }

    public final AtomicBoolean getLoadedFlag() {
        return isLoaded;
    }

    public final Context getContext() {
        return context;
    }

    public final Handler getHandler() {
        return handler;
    }
}
