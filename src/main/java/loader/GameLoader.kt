package loader

import bios.BiosManager
import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase
import com.swordfish.lemuroid.lib.library.db.entity.Game
import com.swordfish.lemuroid.lib.saves.SavesManager
import com.swordfish.lemuroid.lib.saves.StatesManager
import core.CoreVariablesManager
import gamestate.SavesCoherency
import indexing.GameLibraryIndexer
import java.io.File
import storage.DirectoriesManager

/**
 * Gathers what a game starts with on a core: its ROM as a file, its save memory and the auto-saved state to resume
 * from, unless that state is older than the save memory.
 */
class GameLoader(
    private val gameLibraryIndexer: GameLibraryIndexer,
    private val statesManager: StatesManager,
    private val savesManager: SavesManager,
    private val coreVariablesManager: CoreVariablesManager,
    private val retrogradeDatabase: RetrogradeDatabase,
    private val savesCoherency: SavesCoherency,
    private val directoriesManager: DirectoriesManager,
    private val biosManager: BiosManager,
) {
    suspend fun load(game: Game, coreId: String): GameData {
        val rom = gameLibraryIndexer.getGameRom(game)
        val saveRAM = savesManager.getSaveRAM(game)
        val autoSave = if (savesCoherency.shouldDiscardAutoSaveState(game, coreId)) null else statesManager.getAutoSave(game, coreId)
        return GameData(game, coreId, rom, saveRAM, autoSave)
    }

    class GameData(val game: Game, val coreId: String, val rom: File, val saveRAM: ByteArray?, val autoSave: ByteArray?)
}
