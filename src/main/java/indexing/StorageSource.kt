/*
 * The contract each ROM location implements. StorageSourceRegistry picks a source by matching
 * uriScheme against a URI's scheme, so each source needs a scheme of its own.
 */
package indexing

import android.net.Uri
import com.swordfish.lemuroid.lib.library.db.entity.Game
import java.io.File
import java.io.InputStream

/**
 * A place ROM files are found in. A game's fileUri names its source by the uri's scheme.
 */
interface StorageSource {
    val uriScheme: String

    fun listFiles(): List<StorageFile>

    fun openInputStream(uri: Uri): InputStream

    /**
     * The ROM as a file the cores can open.
     */
    fun getGameRom(game: Game): File
}

data class StorageFile(val name: String, val uri: Uri, val size: Long)
