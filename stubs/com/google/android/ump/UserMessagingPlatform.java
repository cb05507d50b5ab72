// Stands in for com.google.android.ump.UserMessagingPlatform (User Messaging Platform, not served here): one
// ConsentInformation per application; the consent form, when a test made it required, is a plain dialog whose button
// gives consent.
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public final class UserMessagingPlatform {
    private static ConsentInformation consentInformation;

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        // A new application context gets a fresh ConsentInformation, losing consent and the
        // form-required flag; the real SDK keeps consent stored on the device.
        if (consentInformation == null || consentInformation.context != context.getApplicationContext()) {
            consentInformation = new ConsentInformation(context.getApplicationContext());
        }
        return consentInformation;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
                                                        ConsentForm.OnConsentFormDismissedListener listener) {
        ConsentInformation info = getConsentInformation(activity);
        if (info.canRequestAds()) {
            listener.onConsentFormDismissed(null);
        } else {
            showForm(activity, info, listener);
        }
    }

    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        showForm(activity, getConsentInformation(activity), listener);
    }

    private static void showForm(Activity activity, ConsentInformation info,
                                 ConsentForm.OnConsentFormDismissedListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage("Consent")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> info.consented = true)
                .setOnDismissListener(dialog -> listener.onConsentFormDismissed(null))
                .show();
    }
}
