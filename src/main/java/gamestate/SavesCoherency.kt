/*
 * Compares the dates of a game's auto-save state and save memory, as reported by the two managers,
 * to decide whether the state should be skipped.
 */
package gamestate

import com.swordfish.lemuroid.lib.library.db.entity.Game
import com.swordfish.lemuroid.lib.saves.SavesManager
import com.swordfish.lemuroid.lib.saves.StatesManager

/**
 * Keeps a game's auto-save state from undoing its save memory. Both are written when a game
 * closes; when the save memory is clearly newer (it came from elsewhere, e.g. a sync), loading the
 * state would bring back older progress.
 */
class SavesCoherency(
    private val savesManager: SavesManager,
    private val statesManager: StatesManager,
) {
    suspend fun shouldDiscardAutoSaveState(game: Game, coreId: String): Boolean {
        val autoSave = statesManager.getAutoSaveInfo(game, coreId)
        val saveRAM = savesManager.getSaveRAMInfo(game)
        // The state is discarded only when both exist and the save memory is more than
        // SAVE_TIME_TOLERANCE newer. With the state at 100000, save memory at 125000 keeps it and
        // save memory at 131000 discards it. A missing file of either kind always keeps the state.
        return autoSave.exists && saveRAM.exists && saveRAM.date > autoSave.date + SAVE_TIME_TOLERANCE
    }

    companion object {
        private const val SAVE_TIME_TOLERANCE = 30_000L
    }
}
