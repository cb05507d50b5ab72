/*
 * An App Startup initializer with no dependencies. It initializes Firebase for the context only
 * when FirebaseApp has no instance yet, so running it again does not initialize it twice.
 */
package org.calriren.gbaemu.app.shared.startup

import android.content.Context
import android.util.Log
import androidx.startup.Initializer
import com.google.firebase.FirebaseApp

class FirebaseInitializer : Initializer<Unit> {
  override fun create(context: Context) {
    initialize(context)
  }

  override fun dependencies(): List<Class<out Initializer<*>>> {
    return emptyList()
  }

  fun initialize(context: Context) {
    if (FirebaseApp.getApps(context).isEmpty()) {
      Log.i("[local][events]", "initialized firebase")
      FirebaseApp.initializeApp(context)
    }
  }
}
