// Stand-in for the emulation library's StatesManager (com.swordfish.lemuroid.lib): the emulator state snapshots of
// each game, per core, in the states folder: one auto-save and MAX_STATES numbered slots.
package com.swordfish.lemuroid.lib.saves

import com.swordfish.lemuroid.lib.library.db.entity.Game
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import storage.DirectoriesManager

class StatesManager(private val directoriesManager: DirectoriesManager) {
    suspend fun getAutoSave(game: Game, coreId: String): ByteArray? = read(getStateFile(game, coreId, "state"))

    suspend fun setAutoSave(game: Game, coreId: String, state: ByteArray) = write(getStateFile(game, coreId, "state"), state)

    suspend fun getAutoSaveInfo(game: Game, coreId: String): SaveInfo = withContext(Dispatchers.IO) {
        SaveInfo(getStateFile(game, coreId, "state"))
    }

    /**
     * Slots are numbered from 0.
     */
    suspend fun getSlotSave(game: Game, coreId: String, index: Int): ByteArray? = read(getSlotFile(game, coreId, index))

    suspend fun setSlotSave(game: Game, coreId: String, index: Int, state: ByteArray) =
        write(getSlotFile(game, coreId, index), state)

    /**
     * One entry per slot, in slot order, whether the slot is used or not.
     */
    suspend fun getSavedSlotsInfo(game: Game, coreId: String): List<SaveInfo> = withContext(Dispatchers.IO) {
        (0 until MAX_STATES).map { SaveInfo(getSlotFile(game, coreId, it)) }
    }

    private suspend fun read(file: File): ByteArray? = withContext(Dispatchers.IO) {
        file.takeIf { it.length() > 0 }?.readBytes()
    }

    private suspend fun write(file: File, state: ByteArray) = withContext(Dispatchers.IO) {
        file.parentFile?.mkdirs()
        file.writeBytes(state)
    }

    private fun getSlotFile(game: Game, coreId: String, index: Int) = getStateFile(game, coreId, "slot${index + 1}")

    private fun getStateFile(game: Game, coreId: String, extension: String) =
        File(File(directoriesManager.getStatesDirectory(), coreId), "${game.fileName}.$extension")

    companion object {
        const val MAX_STATES = 4
    }
}
