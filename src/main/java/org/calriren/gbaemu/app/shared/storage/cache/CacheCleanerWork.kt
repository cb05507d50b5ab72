/*
 * Runs cache cleanup as a background WorkManager job. The companion functions queue one-time
 * requests under one unique name. A request is either flagged to wipe the whole cache or sent with
 * no input, which prunes only old entries. When the job runs, doWork injects its settings, picks
 * the mode from the flag and reports success whatever happens.
 */
package org.calriren.gbaemu.app.shared.storage.cache

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.cache.CacheManager
import app.worker.HasWorkerInjector
import injection.WorkerComponent
import javax.inject.Inject
import logging.AppLogger
import app.settings.SettingsManager
import tracing.WorkerTracing

class CacheCleanerWork
    constructor(
        context: Context,
        workerParams: WorkerParameters,
    ) : CoroutineWorker(context, workerParams) {
        companion object {
            /**
             * Also serves as the unique work name, so all requests from this companion share one
             * chain and cancelCleanup reaches each of them.
             */
            val TAG = CacheCleanerWork::class.java.simpleName

            fun enqueueCleanAll(applicationContext: Context) {
                val inputData =
                    Data
                        .Builder()
                        .putBoolean("CLEAN_EVERYTHING", true)
                        .build()
                val cleanerRequest =
                    OneTimeWorkRequestBuilder<CacheCleanerWork>()
                        .setInputData(inputData)
                        .build()
                // APPEND chains this request after any pending or running work of the same name
                // instead of replacing it, so a full wipe requested during a routine cleanup runs
                // after it.
                WorkManager
                    .getInstance(applicationContext)
                    .enqueueUniqueWork(TAG, ExistingWorkPolicy.APPEND, cleanerRequest)
            }

            fun enqueueCleanup(applicationContext: Context) {
                // No input data is set, so runCleanupForInput reads the flag as false and takes
                // the expired-entries path.
                val cleanerRequest =
                    OneTimeWorkRequestBuilder<CacheCleanerWork>()
                        .build()
                WorkManager
                    .getInstance(applicationContext)
                    .enqueueUniqueWork(TAG, ExistingWorkPolicy.APPEND, cleanerRequest)
            }

            fun cancelCleanup(applicationContext: Context) {
                WorkManager.getInstance(applicationContext).cancelUniqueWork(TAG)
            }
        }

        interface WorkSubcomponent : WorkerComponent {
            abstract class Builder : WorkerComponent.Base()
        }

        @Inject
        lateinit var settingsManager: SettingsManager

        // Injection comes first because clearExpiredCache reads the lateinit settingsManager; any
        // Throwable is only logged and the result is still success, so WorkManager does not retry
        // a failed cleanup.
        override suspend fun doWork(): Result {
            (applicationContext as HasWorkerInjector).workerInjector().inject(this)
            WorkerTracing.disableTraceEvents(this)
            try {
                runCleanupForInput()
            } catch (t: Throwable) {
                AppLogger.d(t, "Error while clearing cache")
            }
            return Result.success()
        }

        private suspend fun runCleanupForInput() {
            if (inputData.getBoolean("CLEAN_EVERYTHING", false)) {
                clearAllCache(applicationContext)
            } else {
                clearExpiredCache(applicationContext)
            }
        }

        private suspend fun clearAllCache(context: Context) {
            with(CacheManager) { context.clearAllCache() }
        }

        private suspend fun clearExpiredCache(context: Context) {
            // The preference is converted to Long and passed as the retention period, so a
            // preference of 7 reaches cleanupCache as 7L.
            val cacheRetentionDays = settingsManager.getCachePreference().toLong()
            with(CacheManager) { context.cleanupCache(cacheRetentionDays) }
        }
    }
