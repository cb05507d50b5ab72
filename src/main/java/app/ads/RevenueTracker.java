/*
 * Adds ad revenue from paid events to a total kept in preferences. Once the total reaches a
 * threshold, it logs an analytics event and starts over from zero. The threshold is refreshed from
 * remote config at most every 30 minutes.
 */
package app.ads;

import analytics.AnalyticsEvents;
import app.analytics.Analytics;
import app.prefs.AppPrefs;
import app.remoteconfig.RemoteConfig;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class RevenueTracker implements OnPaidEventListener {

    public final Context context;
    public final double microsPerUnit = 1000000.0;
    public final int checkIntervalMillis = 1000 * 60 * 30; //30min
    public long lastCheckTime;
    public final AppPrefs revenueStore;
    public long thresholdMicros = 10000; // 0.01 in the ad's currency

    public RevenueTracker(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.revenueStore = AppPrefs.Companion.getInstance(context);
    }

    @Override
    public void onPaidEvent(AdValue value) {
        Intrinsics.checkNotNullParameter(value, "value");
        long micros = value.getValueMicros();
        long accumulated = this.revenueStore.getAccumulatedAd() + micros;

        this.refreshThreshold();
        // Example with a 10000-micro threshold and events of 4000 micros each: the stored totals
        // are 4000, then 8000, then 12000. The last one logs 0.012 and stores 0. The currency code
        // is taken from the current event.
        if (accumulated >= thresholdMicros) {
            double amount = accumulated / microsPerUnit;
            String currencyCode = value.getCurrencyCode();
            Intrinsics.checkNotNullExpressionValue(currencyCode, "getCurrencyCode(...)");
            Analytics.INSTANCE.log(AnalyticsEvents.INSTANCE.create(amount, currencyCode));
            accumulated = 0;
        }

        this.revenueStore.setAccumulatedAd(accumulated);
    }

    public final void refreshThreshold() {
        long currentTimeMillis = System.currentTimeMillis();

        // lastCheckTime starts at 0, so the first event always fetches the remote value.
        if (currentTimeMillis - lastCheckTime > checkIntervalMillis) {
            lastCheckTime = currentTimeMillis;
            double remoteThreshold = RemoteConfig.INSTANCE.getAdRevenueThreshold();

            // A remote value of 0 keeps the current threshold. A value of 0.05 would become 50000
            // micros.
            if (remoteThreshold != 0.0) {
                thresholdMicros = (long) (remoteThreshold * microsPerUnit);
            }
        }
    }
}
