/*
 * An App Startup initializer that schedules SaveSyncWork with argument 0. Listing
 * WorkManagerInitializer, DebugInitializer and FirebaseInitializer as dependencies makes App
 * Startup set up WorkManager and run the other two before schedule is called.
 */
package org.calriren.gbaemu.app.shared.startup

import android.content.Context
import androidx.startup.Initializer
import androidx.work.WorkManagerInitializer
import org.calriren.gbaemu.app.shared.savesync.SaveSyncWork

class MainProcessInitializer : Initializer<Unit> {
  override fun create(context: Context) {
    initialize(context)
  }

  override fun dependencies(): List<Class<out Initializer<*>>> {
    return listOf(
      WorkManagerInitializer::class.java,
      DebugInitializer::class.java,
      FirebaseInitializer::class.java
    )
  }

  fun initialize(context: Context) {
    SaveSyncWork.schedule(context, 0)
  }
}
