/*
 * An App Startup initializer that only logs a message. Because it lists DebugInitializer and
 * FirebaseInitializer as dependencies, App Startup runs both of them before this one.
 */
package org.calriren.gbaemu.app.shared.startup

import android.content.Context
import androidx.startup.Initializer
import logging.AppLogger

class GameProcessInitializer : Initializer<Unit> {
  override fun create(context: Context) {
    initialize(context)
  }

  override fun dependencies(): List<Class<out Initializer<*>>> {
    return listOf(
      DebugInitializer::class.java,
      FirebaseInitializer::class.java
    )
  }

  fun initialize(context: Context) {
    AppLogger.e("Requested initialization of game process tasks")
  }
}
