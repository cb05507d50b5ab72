/*
 * Runs as a unique one-time WorkManager job. enqueue adds it under UNIQUE_WORK_ID with KEEP, so a
 * call while one is pending or running is dropped, and CoreUpdateBroadcastReceiver cancels by that
 * same name. doWork injects its fields first, posts notification 5 and downloads the cores. The
 * notification is removed in finally, whatever the outcome.
 */
package org.calriren.gbaemu.app.shared.library

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.widgets.NotificationHelper
import app.worker.HasWorkerInjector
import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase
import core.CoreUpdater
import core.CoresSelection
import injection.WorkerComponent
import javax.inject.Inject
import logging.AppLogger

/**
 * Brings the emulator cores up to date, with a progress notification whose Cancel stops it.
 */
class CoreUpdateWork(
    context: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams) {
    @Inject
    lateinit var retrogradeDatabase: RetrogradeDatabase

    @Inject
    lateinit var coreUpdater: CoreUpdater

    @Inject
    lateinit var coresSelection: CoresSelection

    interface WorkSubcomponent : WorkerComponent {
        abstract class Builder : WorkerComponent.Base()
    }

    override suspend fun doWork(): Result {
        (applicationContext as HasWorkerInjector).workerInjector().inject(this)
        val notifications = NotificationManagerCompat.from(applicationContext)
        notifications.notify(NOTIFICATION_ID, NotificationHelper(applicationContext).createUpdateNotification())
        try {
            coreUpdater.downloadCores(applicationContext)
        } catch (t: Throwable) {
            AppLogger.d(t, "Error in core update")
        } finally {
            // Removes the progress notification on success, error or cancellation alike.
            notifications.cancel(NOTIFICATION_ID)
        }
        return Result.success()
    }

    companion object {
        val UNIQUE_WORK_ID: String = CoreUpdateWork::class.java.simpleName
        /**
         * This differs from LibraryIndexWork's 4, so the two progress notifications do not replace
         * each other.
         */
        const val NOTIFICATION_ID = 5

        fun enqueue(applicationContext: Context) {
            WorkManager
                .getInstance(applicationContext)
                .enqueueUniqueWork(UNIQUE_WORK_ID, ExistingWorkPolicy.KEEP, OneTimeWorkRequestBuilder<CoreUpdateWork>().build())
        }
    }
}
