/*
 * Maintenance actions for games reached through the storage framework: rescanning, releasing read
 * grants and deleting local copies. Each action works independently of the others.
 */
package app.flow

import android.content.Context
import android.content.Intent
import java.io.File
import library.LibraryScanner

/**
 * The games the app reaches through the storage framework: the picked folder and files.
 */
object StorageAccess {
    /**
     * Scans the library again.
     */
    fun refresh(context: Context) {
        LibraryScanner.enqueueUniqueWork(context)
    }

    /**
     * Gives back every read grant the pickers took.
     */
    fun clear(context: Context) {
        // Walks a copy of the persisted grants and releases only the read flag of each one.
        context.contentResolver.persistedUriPermissions.toList().forEach {
            context.contentResolver.releasePersistableUriPermission(it.uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }

    /**
     * Deletes the local copies the library made of those games; they are copied again when played.
     */
    fun clearLocalData(context: Context) {
        // A missing folder is not an error.
        File(context.cacheDir, "storage-framework-games").deleteRecursively()
    }
}
