/*
 * Returns the default Firebase app's Remote Config instance, so every caller shares the same
 * fetched and activated values.
 */
package app.remote

import android.content.Context
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig

/**
 * The remote values for a caller that reads a key itself; the same ones RemoteConfig reads.
 */
object RemoteConfigProvider {
    fun get(context: Context): FirebaseRemoteConfig = Firebase.remoteConfig
}
