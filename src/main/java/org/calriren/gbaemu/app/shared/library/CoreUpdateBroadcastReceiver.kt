/*
 * Cancels by the unique name that CoreUpdateWork.enqueue uses, so it stops the queued or running
 * update whichever request started it.
 */
package org.calriren.gbaemu.app.shared.library

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.WorkManager

/**
 * Cancel action of the core-update notification: stops the running core update.
 */
class CoreUpdateBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        WorkManager.getInstance(context.applicationContext).cancelUniqueWork(CoreUpdateWork.UNIQUE_WORK_ID)
    }
}
