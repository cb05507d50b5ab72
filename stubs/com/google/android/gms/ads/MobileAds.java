// Stands in for com.google.android.gms.ads.MobileAds (Google Mobile Ads, not served here): starts the ads stand-in,
// whose one adapter is itself, and reports it ready on the main looper. Ads earn nothing here (paid events of value 0)
// unless a test or the start calls setPaidValueMicros.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {
    private static long paidValueMicros;

    public static void setPaidValueMicros(long micros) {
        paidValueMicros = micros;
    }

    static AdValue paidValue() {
        return new AdValue("USD", paidValueMicros);
    }

    /**
     * Ignores the context and always reports one READY adapter; the real call starts the SDK and
     * its mediation adapters.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        AdapterStatus ready = () -> AdapterStatus.State.READY;
        InitializationStatus status = () -> Collections.singletonMap(MobileAds.class.getName(), ready);
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
    }
}
