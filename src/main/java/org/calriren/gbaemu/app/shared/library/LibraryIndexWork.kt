/*
 * Injects its indexer at the start of doWork and shows notification 4 while the scan runs. It
 * removes the notification in finally, whether the scan returns or throws. A thrown error is not
 * caught here, so it leaves doWork and WorkManager treats the run as a failure with no output
 * data.
 */
package org.calriren.gbaemu.app.shared.library

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.widgets.NotificationHelper
import app.worker.HasWorkerInjector
import indexing.GameLibraryIndexer
import injection.WorkerComponent
import javax.inject.Inject

/**
 * The library scan, with a progress notification whose Cancel stops it. Its output holds how many
 * games were found and how many files were not recognised, as Ints under SuccessNumber and
 * FailureNumber.
 */
class LibraryIndexWork(
    context: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams) {
    @Inject
    lateinit var gameLibraryIndexer: GameLibraryIndexer

    interface WorkSubcomponent : WorkerComponent {
        abstract class Builder : WorkerComponent.Base()
    }

    override suspend fun doWork(): Result {
        (applicationContext as HasWorkerInjector).workerInjector().inject(this)
        val notifications = NotificationManagerCompat.from(applicationContext)
        notifications.notify(NOTIFICATION_ID, NotificationHelper(applicationContext).createLibraryIndexNotification())
        try {
            val result = gameLibraryIndexer.indexLibrary()
            // The output keys are plain strings, so a reader must use these exact names. For
            // example, 12 games and 3 unrecognised files give SuccessNumber=12 and
            // FailureNumber=3.
            return Result.success(workDataOf("SuccessNumber" to result.games, "FailureNumber" to result.unrecognised))
        } finally {
            notifications.cancel(NOTIFICATION_ID)
        }
    }

    companion object {
        /**
         * This is distinct from CoreUpdateWork's 5, so the two notifications can show together.
         */
        const val NOTIFICATION_ID = 4
    }
}
