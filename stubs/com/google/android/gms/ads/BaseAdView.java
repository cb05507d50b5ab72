// Stands in for com.google.android.gms.ads.BaseAdView (Google Mobile Ads, not served here): a banner. loadAd reports
// on the main looper: loaded, with a plain grey view of the ad size inside and a paid event (of value 0, see
// MobileAds), or failed when the ad unit id is empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

public abstract class BaseAdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private OnPaidEventListener paidListener;

    protected BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidListener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // A missing unit id fails through the listener here; the library's loadAd throws
            // IllegalStateException when the ad unit id or size is unset.
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError("Invalid request: missing ad unit id"));
                }
                return;
            }
            if (getChildCount() == 0) {
                View ad = new View(getContext());
                ad.setBackgroundColor(Color.LTGRAY);
                float density = getResources().getDisplayMetrics().density;
                addView(ad, new LayoutParams(Math.round(adSize.getWidth() * density),
                        Math.round(adSize.getHeight() * density)));
            }
            if (adListener != null) {
                adListener.onAdLoaded();
            }
            if (paidListener != null) {
                paidListener.onPaidEvent(MobileAds.paidValue());
            }
        });
    }
}
