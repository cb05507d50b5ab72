// Stands in for com.google.android.gms.ads.initialization.AdapterStatus (Google Mobile Ads, not served here).
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    /**
     * Only READY here; the real State also has NOT_READY.
     */
    enum State { READY }

    State getInitializationState();
}
