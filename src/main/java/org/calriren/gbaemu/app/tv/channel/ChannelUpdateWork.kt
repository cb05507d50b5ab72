/*
 * Refreshes TV channel content in a background WorkManager job. enqueueUpdate schedules a one-time
 * request under a unique name. When it runs, doWork injects the channel handler, calls its update
 * and logs any error, reporting success either way so the job is not retried.
 */
package org.calriren.gbaemu.app.tv.channel

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.worker.HasWorkerInjector
import tvchannel.ChannelHandler
import injection.WorkerComponent
import javax.inject.Inject
import logging.AppLogger
import tracing.WorkerTracing

class ChannelUpdateWork
    constructor(
        context: Context,
        workerParams: WorkerParameters,
    ) : CoroutineWorker(context, workerParams) {
        // Injected at the start of doWork, before it is read.
        @Inject
        lateinit var channelHandler: ChannelHandler

        interface WorkSubcomponent : WorkerComponent {
            abstract class Builder : WorkerComponent.Base()
        }

        override suspend fun doWork(): Result {
            (applicationContext as HasWorkerInjector).workerInjector().inject(this)
            WorkerTracing.disableTraceEvents(this)
            try {
                channelHandler.update()
            } catch (t: Throwable) {
                AppLogger.d(t, "Error in channel update")
            }
            return Result.success()
        }

        companion object {
            /**
             * Doubles as the unique work name used by enqueueUpdate.
             */
            val TAG = ChannelUpdateWork::class.java.simpleName

            fun enqueueUpdate(applicationContext: Context) {
                val updateRequest =
                    OneTimeWorkRequestBuilder<ChannelUpdateWork>()
                        .build()
                // REPLACE cancels any pending or running update of the same name and enqueues this
                // one, so repeated calls leave only the latest request.
                WorkManager
                    .getInstance(applicationContext)
                    .enqueueUniqueWork(TAG, ExistingWorkPolicy.REPLACE, updateRequest)
            }
        }
    }
