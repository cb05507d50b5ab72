// Stand-in for the emulation library's SavesManager (com.swordfish.lemuroid.lib): the cartridge save memory of each
// game, one file per game in the saves folder.
package com.swordfish.lemuroid.lib.saves

import com.swordfish.lemuroid.lib.library.db.entity.Game
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import storage.DirectoriesManager

class SavesManager(private val directoriesManager: DirectoriesManager) {
    suspend fun getSaveRAM(game: Game): ByteArray? = withContext(Dispatchers.IO) {
        getSaveFile(game).takeIf { it.length() > 0 }?.readBytes()
    }

    /**
     * An empty save memory (a game that saves nothing) leaves the file as it is.
     */
    suspend fun setSaveRAM(game: Game, data: ByteArray) = withContext(Dispatchers.IO) {
        if (data.isNotEmpty()) getSaveFile(game).writeBytes(data)
    }

    suspend fun getSaveRAMInfo(game: Game): SaveInfo = withContext(Dispatchers.IO) { SaveInfo(getSaveFile(game)) }

    private fun getSaveFile(game: Game) = File(directoriesManager.getSavesDirectory(), "${game.fileName}.srm")
}
