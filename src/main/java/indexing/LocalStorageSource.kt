/*
 * Indexes plain files in the app's internal ROMs folder by file URI. A game's ROM is used in
 * place, with no copy, since it already is a file.
 */
package indexing

import android.content.ContentResolver
import android.net.Uri
import androidx.core.net.toFile
import com.swordfish.lemuroid.lib.library.db.entity.Game
import java.io.File
import java.io.InputStream
import storage.DirectoriesManager

/**
 * The app's own ROMs folder and its subfolders.
 */
class LocalStorageSource(private val directoriesManager: DirectoriesManager) : StorageSource {
    override val uriScheme = ContentResolver.SCHEME_FILE

    override fun listFiles(): List<StorageFile> = directoriesManager.getInternalRomsDirectory()
        .walkTopDown()
        .filter { it.isFile }
        .map { StorageFile(it.name, Uri.fromFile(it), it.length()) }
        .toList()

    /**
     * toFile throws for a URI whose scheme is not file.
     */
    override fun openInputStream(uri: Uri): InputStream = uri.toFile().inputStream()

    override fun getGameRom(game: Game): File = Uri.parse(game.fileUri).toFile()
}
