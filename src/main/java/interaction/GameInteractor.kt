/*
 * Runs the game lists' play and favourite actions as coroutines on the host activity's lifecycle
 * scope. Play is handed to GameLauncher, and favourites are written to the game table off the main
 * thread.
 */
package interaction

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase
import com.swordfish.lemuroid.lib.library.db.entity.Game
import gamelaunch.BusyActivity
import gamelaunch.GameLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import shortcuts.ShortcutsGenerator

/**
 * What the game lists do with a game: play it, or mark it as a favourite. The work runs while the
 * activity lives; the row is read again first, so that no older copy of it is written back.
 */
class GameInteractor(
    private val activity: BusyActivity,
    private val retrogradeDb: RetrogradeDatabase,
    private val useLeanback: Boolean,
    private val shortcutsGenerator: ShortcutsGenerator,
    private val gameLauncher: GameLauncher,
) {
    /**
     * A getter, so the scope is looked up on every call; activity() must return a LifecycleOwner
     * or the cast throws ClassCastException.
     */
    private val scope get() = (activity.activity() as LifecycleOwner).lifecycleScope

    fun onGamePlay(game: Game) {
        scope.launch { gameLauncher.launchGameAsync(activity, game) }
    }

    fun onFavoriteToggle(game: Game, isFavorite: Boolean) {
        scope.launch {
            withContext(Dispatchers.IO) {
                val gameDao = retrogradeDb.gameDao()
                // If no row has this file URI any longer, nothing is written.
                gameDao.selectByFileUri(game.fileUri)?.let { gameDao.update(it.copy(isFavorite = isFavorite)) }
            }
        }
    }
}
