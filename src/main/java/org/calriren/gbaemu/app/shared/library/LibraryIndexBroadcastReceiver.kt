/*
 * Cancels by LibraryScanner.uniqueWorkName(), so it stops only a scan enqueued under that same
 * name. The receiver keeps no state of its own.
 */
package org.calriren.gbaemu.app.shared.library

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.WorkManager
import library.LibraryScanner

/**
 * Cancel action of the library-scan notification: stops the running scan.
 */
class LibraryIndexBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        WorkManager.getInstance(context.applicationContext).cancelUniqueWork(LibraryScanner.uniqueWorkName())
    }
}
