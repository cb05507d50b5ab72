/*
 * Builds GameData for a game on a core. The indexer supplies the ROM file, and the saves and
 * states managers supply the save memory and auto-save. The variables manager supplies the stored
 * core options, laid over defaults.
 */
package loader

import bios.BiosManager
import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase
import com.swordfish.lemuroid.lib.library.db.entity.Game
import com.swordfish.lemuroid.lib.saves.SavesManager
import com.swordfish.lemuroid.lib.saves.StatesManager
import core.CoreVariablesManager
import core.CoreVariablesManager.CoreVariable
import gamestate.SavesCoherency
import indexing.GameLibraryIndexer
import java.io.File
import retro.RetroGameView
import storage.DirectoriesManager

/**
 * Gathers what a game starts with on a core: its ROM as a file, its save memory, the auto-saved state to resume
 * from (unless that state is older than the save memory) and the core's options as stored.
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
        // The coherency check runs first, so a discarded auto-save is never read; autoSave stays
        // null and the game starts from its save memory without resuming a state.
        val autoSave = if (savesCoherency.shouldDiscardAutoSaveState(game, coreId)) null else statesManager.getAutoSave(game, coreId)
        // Each option's default is its first listed value; an option with no values makes first()
        // throw NoSuchElementException.
        val defaults = RetroGameView.OPTIONS.map { CoreVariable(it.key, it.values.first()) }
        // getOptionsForCore receives those defaults along with the core id; its list becomes
        // coreVariables unchanged.
        return GameData(game, coreId, rom, saveRAM, autoSave, coreVariablesManager.getOptionsForCore(coreId, defaults))
    }

    class GameData(
        val game: Game,
        val coreId: String,
        val rom: File,
        val saveRAM: ByteArray?,
        val autoSave: ByteArray?,
        val coreVariables: List<CoreVariable>,
    )
}
