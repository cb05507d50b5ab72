/*
 * schedule queues one delayed run under UNIQUE_WORK_ID. REPLACE drops any pending run, so calls in
 * quick succession leave only the last, due delayMinutes after it. doWork injects its fields and
 * checks both conditions at run time, so switching sync off after scheduling makes the run do
 * nothing.
 */
package org.calriren.gbaemu.app.shared.savesync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.settings.SettingsManager
import app.worker.HasWorkerInjector
import injection.WorkerComponent
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import sync.SaveSyncManager

/**
 * Syncs the saves in the background, when save sync is switched on and an account is signed in.
 */
class SaveSyncWork(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {
    companion object {
        val UNIQUE_WORK_ID: String = SaveSyncWork::class.java.simpleName

        /**
         * A new schedule replaces a pending one.
         */
        fun schedule(context: Context, delayMinutes: Int) {
            // For example, delayMinutes 15 makes WorkManager hold the run for at least 15 minutes,
            // and 0 lets it run as soon as WorkManager can.
            val request = OneTimeWorkRequestBuilder<SaveSyncWork>()
                .setInitialDelay(delayMinutes.toLong(), TimeUnit.MINUTES)
                .build()
            WorkManager.getInstance(context).enqueueUniqueWork(UNIQUE_WORK_ID, ExistingWorkPolicy.REPLACE, request)
        }
    }

    interface WorkSubcomponent : WorkerComponent {
        abstract class Builder : WorkerComponent.Base()
    }

    @Inject
    lateinit var saveSyncManager: SaveSyncManager

    @Inject
    lateinit var settingsManager: SettingsManager

    override suspend fun doWork(): Result {
        (applicationContext as HasWorkerInjector).workerInjector().inject(this)
        if (settingsManager.saveSyncEnabled() && saveSyncManager.isConfigured()) {
            saveSyncManager.sync()
        }
        // Success is reported whether a sync ran or was skipped. An exception from sync leaves
        // doWork rather than becoming success.
        return Result.success()
    }
}
