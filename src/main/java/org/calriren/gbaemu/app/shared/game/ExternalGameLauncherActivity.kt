package org.calriren.gbaemu.app.shared.game

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import base.BaseGameActivity
import com.swordfish.lemuroid.lib.library.SystemID
import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase
import core.CoresSelection
import gamelaunch.GameLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import library.LibraryHandler
import org.calriren.gbaemu.app.mobile.feature.game.GameActivity

/**
 * Plays a game from outside the main screen (a shortcut): the game whose file uri is EXTRA_GAME_URI, on its
 * system's selected core. The game's end is recorded like the main screen's, then this screen closes; an unknown
 * game closes it at once.
 */
class ExternalGameLauncherActivity : BaseActivity() {
    lateinit var retrogradeDatabase: RetrogradeDatabase
    lateinit var libraryHandler: LibraryHandler
    lateinit var coresSelection: CoresSelection
    lateinit var gameLauncher: GameLauncher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        lifecycleScope.launch {
            val uri = intent.getStringExtra(EXTRA_GAME_URI).orEmpty()
            val game = withContext(Dispatchers.IO) { retrogradeDatabase.gameDao().selectByFileUri(uri) }
            if (game == null) {
                finish()
                return@launch
            }
            val coreId = coresSelection.getCoreForSystem(SystemID.entries.first { it.dbname == game.systemId })
            val intent = Intent(this@ExternalGameLauncherActivity, GameActivity::class.java)
                .putExtra(BaseGameActivity.EXTRA_GAME, game)
                .putExtra(BaseGameActivity.EXTRA_CORE_ID, coreId)
            startActivityForResult(intent, REQUEST_PLAY_GAME)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_PLAY_GAME) return
        lifecycleScope.launch {
            libraryHandler.handleGameFinish(false, this@ExternalGameLauncherActivity, resultCode, data)
            finish()
        }
    }

    companion object {
        const val EXTRA_GAME_URI = "EXTRA_GAME_URI"
        private const val REQUEST_PLAY_GAME = 1001
    }
}
