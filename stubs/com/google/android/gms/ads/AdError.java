// Stands in for com.google.android.gms.ads.AdError (Google Mobile Ads, not served here).
package com.google.android.gms.ads;

/**
 * Only a message here; the library's AdError also has a code and a domain.
 */
public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
