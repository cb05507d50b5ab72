// Stands in for com.google.firebase.Firebase (firebase-common): the receiver of the Firebase Kotlin extensions.
package com.google.firebase

object Firebase
