/*
 * Watches the WorkManager jobs under the library scanner's unique work name and emits true while
 * any of them is running, false otherwise.
 */
package flow

import android.content.Context
import androidx.work.WorkInfo
import androidx.work.WorkManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import library.LibraryScanner

/**
 * Whether a library scan is running.
 */
class LibraryScanStatus(private val context: Context) {
    /**
     * Enqueued or blocked work counts as not running, and no work at all gives false.
     */
    fun flow(): Flow<Boolean> = WorkManager.getInstance(context)
        .getWorkInfosForUniqueWorkFlow(LibraryScanner.uniqueWorkName())
        .map { works -> works.any { it.state == WorkInfo.State.RUNNING } }
}
