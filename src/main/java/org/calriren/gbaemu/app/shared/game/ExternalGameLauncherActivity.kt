/*
 * Looks the game up off the main thread by the uri in the starting intent, then hands it to
 * GameLauncher with this activity as the BusyActivity. onActivityResult waits for the play request
 * to come back. Only a fresh start does the lookup and launch. The recorded finish runs in
 * lifecycleScope before finish() closes the screen.
 */
package org.calriren.gbaemu.app.shared.game

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase
import core.CoresSelection
import gamelaunch.BusyActivity
import gamelaunch.GameLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import library.LibraryHandler

/**
 * Plays a game from outside the main screen (a shortcut): the game whose file uri is EXTRA_GAME_URI. The game's end
 * is recorded as the main screen records it, then this screen closes; an unknown game closes it at once.
 */
class ExternalGameLauncherActivity : BaseActivity(), BusyActivity {
    lateinit var retrogradeDatabase: RetrogradeDatabase
    lateinit var libraryHandler: LibraryHandler
    lateinit var coresSelection: CoresSelection
    lateinit var gameLauncher: GameLauncher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null saved state means the screen was recreated after the first launch, so the
        // lookup and launch are not repeated.
        if (savedInstanceState != null) return
        lifecycleScope.launch {
            // orEmpty keeps the dao argument non-null, so a missing extra goes through the same
            // lookup.
            val uri = intent.getStringExtra(EXTRA_GAME_URI).orEmpty()
            // The query runs on Dispatchers.IO, and the result comes back to the main thread for
            // the launch or finish().
            val game = withContext(Dispatchers.IO) { retrogradeDatabase.gameDao().selectByFileUri(uri) }
            if (game == null) finish() else gameLauncher.launchGameAsync(this@ExternalGameLauncherActivity, game)
        }
    }

    /**
     * GameLauncher always sees this screen as not busy.
     */
    override fun isBusy() = false

    override fun activity() = this

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results of other requests are ignored and leave the screen open.
        if (requestCode != GameLauncher.REQUEST_PLAY_GAME) return
        lifecycleScope.launch {
            // finish() runs in the same coroutine only after handleGameFinish returns.
            libraryHandler.handleGameFinish(false, this@ExternalGameLauncherActivity, resultCode, data)
            finish()
        }
    }

    companion object {
        const val EXTRA_GAME_URI = "EXTRA_GAME_URI"
    }
}
