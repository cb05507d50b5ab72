// Stands in for firebase-config's Kotlin extension com.google.firebase.remoteconfig.remoteConfig (not served here).
package com.google.firebase.remoteconfig

import com.google.firebase.Firebase

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()
