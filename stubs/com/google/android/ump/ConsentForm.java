// Stands in for com.google.android.ump.ConsentForm (User Messaging Platform, not served here): its listener only.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
