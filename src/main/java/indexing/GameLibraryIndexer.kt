/*
 * Rebuilds the games table from every storage source and maps a game back to a file. indexLibrary
 * walks each source's files, sends BIOS files to BiosManager, and names the rest with
 * GameMetadata. It stamps each game found with the run's start time, and games left with an older
 * stamp are deleted at the end. getGameRom picks the source by the scheme of the game's stored
 * URI.
 */
package indexing

import android.net.Uri
import bios.BiosManager
import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase
import com.swordfish.lemuroid.lib.library.db.entity.Game
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds the games library from the files of every storage source.
 */
class GameLibraryIndexer(
    private val retrogradeDb: RetrogradeDatabase,
    private val storageSourceRegistry: StorageSourceRegistry,
    private val gameMetadata: GameMetadata,
    private val biosManager: BiosManager,
) {
    /**
     * A ROM of a known system is added as a game, or kept if it is one already; a BIOS file is
     * copied to the system folder; games whose file was not found again are removed. Returns how
     * many games were found and how many other files were not recognised.
     */
    suspend fun indexLibrary(): IndexingResult = withContext(Dispatchers.IO) {
        // One stamp serves the whole run, so the final delete keeps the games touched in this run.
        val startedAt = System.currentTimeMillis()
        val gameDao = retrogradeDb.gameDao()
        var games = 0
        var unrecognised = 0
        storageSourceRegistry.getSources().forEach { source ->
            source.listFiles().forEach { file ->
                if (biosManager.tryAddBios(file, source)) return@forEach
                val metadata = gameMetadata.retrieveMetadata(file)
                if (metadata == null) {
                    unrecognised++
                    return@forEach
                }
                // Games are matched by URI, so a file moved to a new place becomes a new game, and
                // its old row, left unstamped, is removed.
                val game = gameDao.selectByFileUri(file.uri.toString())
                if (game != null) {
                    gameDao.update(game.copy(lastIndexedAt = startedAt))
                } else {
                    gameDao.insert(
                        Game(
                            fileName = file.name,
                            fileUri = file.uri.toString(),
                            title = metadata.title,
                            systemId = metadata.system.dbname,
                            lastIndexedAt = startedAt,
                        ),
                    )
                }
                games++
            }
        }
        // A throw anywhere above skips this delete, so no game is removed on a failed run.
        gameDao.deleteBeforeLastIndexedAt(startedAt)
        IndexingResult(games, unrecognised)
    }

    /**
     * The game's ROM as a file the cores can open.
     */
    suspend fun getGameRom(game: Game): File = withContext(Dispatchers.IO) {
        storageSourceRegistry.getSource(Uri.parse(game.fileUri)).getGameRom(game)
    }

    data class IndexingResult(val games: Int, val unrecognised: Int)
}
