/*
 * Stamps a game's row with the current time when the game screen reports that it ran, reading the
 * Game back out of the result intent.
 */
package library

import android.app.Activity
import android.content.Intent
import androidx.core.content.IntentCompat
import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase
import com.swordfish.lemuroid.lib.library.db.entity.Game
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps the library up to date as games are played.
 */
class LibraryHandler(private val retrogradeDb: RetrogradeDatabase) {
    /**
     * Reads the game's row again first, so that no older copy of it is written back.
     */
    suspend fun markAsPlayed(game: Game) = withContext(Dispatchers.IO) {
        val gameDao = retrogradeDb.gameDao()
        // lastPlayedAt takes wall-clock milliseconds; a game no longer in the table is skipped
        // without error.
        gameDao.selectByFileUri(game.fileUri)?.let { gameDao.update(it.copy(lastPlayedAt = System.currentTimeMillis())) }
    }

    /**
     * Called with the result of the game screen, which returns the game it ran under EXTRA_GAME.
     */
    suspend fun handleGameFinish(enableRatingFlow: Boolean, activity: Activity, resultCode: Int, data: Intent?) {
        // A cancelled screen, or one that returned no intent, leaves the library as it is.
        if (resultCode != Activity.RESULT_OK || data == null) return
        // A result without a Game under EXTRA_GAME is ignored as well.
        IntentCompat.getSerializableExtra(data, EXTRA_GAME, Game::class.java)?.let { markAsPlayed(it) }
    }

    companion object {
        const val EXTRA_GAME = "EXTRA_GAME"
    }
}
