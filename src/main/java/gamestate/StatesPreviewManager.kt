/*
 * Reads and writes the per-slot preview bitmaps on the IO dispatcher. Both calls map a game, core
 * and slot to the same file path, so a write is seen by the next read.
 */
package gamestate

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.swordfish.lemuroid.lib.library.db.entity.Game
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import storage.DirectoriesManager

/**
 * A screenshot per state slot, shown by the save and load menus: one PNG per game, core and slot.
 * Slots are numbered from 0, as in StatesManager.
 */
class StatesPreviewManager(private val directoriesManager: DirectoriesManager) {
    suspend fun getPreviewForSlot(game: Game, coreId: String, index: Int): Bitmap? = withContext(Dispatchers.IO) {
        // No file means no preview yet and gives null, and decodeFile also gives null for a file
        // it cannot decode.
        getPreviewFile(game, coreId, index).takeIf { it.exists() }?.let { BitmapFactory.decodeFile(it.absolutePath) }
    }

    suspend fun setPreviewForSlot(game: Game, coreId: String, index: Int, bitmap: Bitmap) = withContext(Dispatchers.IO) {
        val file = getPreviewFile(game, coreId, index)
        // Creates the core's folder on the first write, since the output stream below needs it to
        // exist.
        file.parentFile?.mkdirs()
        // Written aside and moved in whole, so that a menu reading the slot meanwhile never sees half a PNG.
        val written = File(file.path + ".part")
        written.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        written.renameTo(file)
    }

    /**
     * Slot index 0 is stored as slot1: game file "a.gba" at slot 0 under core c gives
     * c/a.gba.slot1.png in the previews folder.
     */
    private fun getPreviewFile(game: Game, coreId: String, index: Int) =
        File(File(directoriesManager.getStatesPreviewDirectory(), coreId), "${game.fileName}.slot${index + 1}.png")
}
