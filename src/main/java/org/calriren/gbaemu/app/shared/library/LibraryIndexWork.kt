package org.calriren.gbaemu.app.shared.library

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.worker.HasWorkerInjector
import indexing.GameLibraryIndexer
import injection.WorkerComponent
import javax.inject.Inject

/**
 * The library scan. Its output holds how many games were found and how many files were not
 * recognised, as Ints under SuccessNumber and FailureNumber.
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
        val result = gameLibraryIndexer.indexLibrary()
        return Result.success(workDataOf("SuccessNumber" to result.games, "FailureNumber" to result.unrecognised))
    }
}
