// Stands in for com.google.android.gms.ads.AdRequest (Google Mobile Ads, not served here): a request carries
// nothing the stand-in reads.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
