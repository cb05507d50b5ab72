/*
 * An App Startup initializer with no dependencies whose initialize does nothing. The game and main
 * process initializers depend on it.
 */
package org.calriren.gbaemu.app.shared.startup

import android.content.Context
import androidx.startup.Initializer

class DebugInitializer : Initializer<Unit>{
  override fun create(context: Context) {
    initialize(context)
  }

  override fun dependencies(): List<Class<out Initializer<*>?>?> {
    return emptyList()
  }

  fun initialize(context: Context) {
    // Nothing to initialize.
  }
}
