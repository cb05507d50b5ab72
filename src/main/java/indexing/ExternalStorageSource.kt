/*
 * Lists and opens ROMs the user granted through the storage framework, taken from the content
 * resolver's persisted grants. listFiles expands each folder grant into all the files beneath it.
 * getGameRom gives the cores a plain file by copying the content URI into the cache on first use.
 */
package indexing

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import com.swordfish.lemuroid.lib.library.db.entity.Game
import java.io.File
import java.io.InputStream

/**
 * What the user opened to the app through the system pickers: the games folder (a tree, walked
 * with its subfolders) and single picked files. Both keep a persisted read grant, which is what is
 * listed here. The cores need a file, so a ROM is first copied into the cache, where the cache
 * cleaner may remove it again.
 */
class ExternalStorageSource(private val context: Context) : StorageSource {
    override val uriScheme = ContentResolver.SCHEME_CONTENT

    override fun listFiles(): List<StorageFile> = context.contentResolver.persistedUriPermissions
        .filter { it.isReadPermission }
        .flatMap {
            if (DocumentsContract.isTreeUri(it.uri)) {
                walk(DocumentFile.fromTreeUri(context, it.uri)!!)
            } else {
                listOf(DocumentFile.fromSingleUri(context, it.uri)!!)
            }
        }
        .map { StorageFile(it.name.orEmpty(), it.uri, it.length()) }

    /**
     * Walks depth first: each subfolder is replaced by its files, so only files reach the list, at
     * any depth.
     */
    private fun walk(folder: DocumentFile): List<DocumentFile> =
        folder.listFiles().flatMap { if (it.isDirectory) walk(it) else listOf(it) }

    override fun openInputStream(uri: Uri): InputStream = context.contentResolver.openInputStream(uri)!!

    override fun getGameRom(game: Game): File {
        val rom = File(File(context.cacheDir, "storage-framework-games"), game.fileName)
        // The ROM is copied only when no cached copy exists, and later calls return the copy
        // already there.
        if (!rom.exists()) {
            rom.parentFile?.mkdirs()
            openInputStream(Uri.parse(game.fileUri)).use { input -> rom.outputStream().use { input.copyTo(it) } }
        }
        return rom
    }
}
