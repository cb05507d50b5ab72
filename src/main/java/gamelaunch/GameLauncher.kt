/*
 * Turns a game pick into a running game screen: it checks that the screen is free, finds the core,
 * records the play, then starts the activity for a result.
 */
package gamelaunch

import android.content.Intent
import base.BaseGameActivity
import com.swordfish.lemuroid.lib.library.SystemID
import com.swordfish.lemuroid.lib.library.db.entity.Game
import core.CoresSelection
import library.LibraryHandler

/**
 * Starts the game screen for a game, with the core chosen for its system. The game screen's result
 * comes back to the starting activity under REQUEST_PLAY_GAME. The game screen is started by its
 * class name, with the two extras it reads.
 */
class GameLauncher(private val coresSelection: CoresSelection, private val libraryHandler: LibraryHandler) {
    /**
     * Does nothing while the screen is busy.
     */
    suspend fun launchGameAsync(busyActivity: BusyActivity, game: Game) {
        if (busyActivity.isBusy()) return
        // first throws when no SystemID has the game's systemId as its dbname, so an unknown
        // system stops the launch before anything is recorded.
        val coreId = coresSelection.getCoreForSystem(SystemID.values().first { it.dbname == game.systemId })
        // The game is marked as played before the start, so the play is recorded even if starting
        // the screen then fails.
        libraryHandler.markAsPlayed(game)
        val activity = busyActivity.activity()
        val intent = Intent().setClassName(activity, GAME_ACTIVITY)
            .putExtra(BaseGameActivity.EXTRA_GAME, game)
            .putExtra(BaseGameActivity.EXTRA_CORE_ID, coreId)
        activity.startActivityForResult(intent, REQUEST_PLAY_GAME)
    }

    companion object {
        const val REQUEST_PLAY_GAME = 1001
        const val GAME_ACTIVITY = "org.calriren.gbaemu.app.mobile.feature.game.GameActivity"
    }
}
