// Stands in for com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo (Firebase Remote Config, not served here):
// when the last fetch was, 0 before any.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigInfo {
    long fetchTimeMillis;

    public long getFetchTimeMillis() {
        return fetchTimeMillis;
    }
}
