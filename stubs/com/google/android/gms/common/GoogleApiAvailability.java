// Stands in for com.google.android.gms.common.GoogleApiAvailability (play-services-base): the real one asks the
// Google Play services app, which is not on this machine. Here Play services count as present, as the sign-in
// stand-in beside it (auth/api/signin) answers for them.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability instance = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return instance;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
