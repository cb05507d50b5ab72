package org.calriren.gbaemu.app.mobile.feature.gamemenu

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import app.gamemenu.GameMenuStatesViewModel
import com.swordfish.lemuroid.lib.library.db.entity.Game
import com.swordfish.lemuroid.lib.saves.StatesManager
import gamestate.StatesPreviewManager
import input.InputDeviceManager

/**
 * The game menu drawn with Compose: the same entries, extras and results as GameMenuActivity, one
 * page at a time; back goes from a page to the home page.
 */
class GameMenuComposeActivity : GameMenuActivity() {
    lateinit var inputDeviceManager: InputDeviceManager
    lateinit var statesManager: StatesManager
    lateinit var statesPreviewManager: StatesPreviewManager

    private val page = mutableStateOf(GameMenuRoute.HOME)

    class GameMenuRequest(val game: Game, val coreConfig: CoreConfig) {
        class CoreConfig(val coreId: String)
    }

    override fun createContent(savedInstanceState: Bundle?) {
        onBackPressedDispatcher.addCallback(this) {
            if (page.value == GameMenuRoute.HOME) finish() else page.value = GameMenuRoute.HOME
        }
        setContent {
            MaterialTheme {
                when (page.value) {
                    GameMenuRoute.HOME -> GameMenuHomeScreen(::onEntry)
                    GameMenuRoute.SAVE -> StatesPage(false, RESULT_SAVE)
                    GameMenuRoute.LOAD -> StatesPage(true, RESULT_LOAD)
                    else -> CoreOptionsPage()
                }
            }
        }
    }

    override fun showPage(route: GameMenuRoute) {
        page.value = route
    }

    @Composable
    private fun StatesPage(load: Boolean, resultKey: String) {
        val factory = GameMenuStatesViewModel.Factory(application, gameMenuRequest(), statesManager, load, statesPreviewManager)
        val viewModel = ViewModelProvider(this, factory)[resultKey, GameMenuStatesViewModel::class.java]
        val state by viewModel.entries.collectAsState(GameMenuStatesViewModel.State())
        GameMenuList {
            state.entries.forEachIndexed { index, entry ->
                GameMenuEntry(entry.title, entry.description, entry.enabled, entry.preview) {
                    finishWithResult { putExtra(resultKey, index) }
                }
            }
        }
    }

    @Composable
    private fun CoreOptionsPage() {
        val options = remember { mutableStateOf(coreOptions()) }
        GameMenuList {
            options.value.forEachIndexed { index, option ->
                GameMenuEntry(option.key, option.value) {
                    options.value = ArrayList(options.value).apply { set(index, option.next()) }
                    putResult { putExtra(RESULT_CORE_OPTIONS, options.value) }
                }
            }
        }
    }
}
