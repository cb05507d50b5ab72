/*
 * Swaps GameMenuActivity's fragment pages for Compose. createContent builds a NavHost of four
 * pages, showPage navigates it, and entry routing and results are inherited. The states pages
 * finish with the tapped slot; the core options page cycles values and stores the list on every
 * tap.
 */
package org.calriren.gbaemu.app.mobile.feature.gamemenu

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.gamemenu.GameMenuStatesViewModel
import app.gamemenu.composables.GameMenuNavKt
import com.swordfish.lemuroid.lib.library.db.entity.Game
import com.swordfish.lemuroid.lib.saves.StatesManager
import gamestate.StatesPreviewManager
import input.InputDeviceManager

/**
 * The game menu drawn with Compose: the same entries, extras and results as GameMenuActivity, one
 * page at a time in a NavHost; back goes from a page to the home page, and from home closes the menu.
 */
class GameMenuComposeActivity : GameMenuActivity() {
    /**
     * Set from outside before the menu composes; StatesPage reads the two states managers, and
     * reading an unset lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var inputDeviceManager: InputDeviceManager
    lateinit var statesManager: StatesManager
    lateinit var statesPreviewManager: StatesPreviewManager

    /**
     * Assigned only once the content composes, so a showPage call before that would throw.
     */
    private lateinit var navController: NavHostController

    class GameMenuRequest(val game: Game, val coreConfig: CoreConfig) {
        class CoreConfig(val coreId: String)
    }

    /**
     * There is no super call, so neither the layout nor GameMenuFragment is created here.
     */
    override fun createContent(savedInstanceState: Bundle?) {
        setContent {
            navController = rememberNavController()
            MaterialTheme {
                NavHost(navController, GameMenuRoute.HOME.route) {
                    addPage(GameMenuRoute.HOME) { GameMenuHomeScreen(::onEntry) }
                    addPage(GameMenuRoute.SAVE) { StatesPage(false, RESULT_SAVE) }
                    addPage(GameMenuRoute.LOAD) { StatesPage(true, RESULT_LOAD) }
                    addPage(GameMenuRoute.CORE_OPTIONS) { CoreOptionsPage() }
                }
            }
        }
    }

    override fun showPage(route: GameMenuRoute) {
        GameMenuNavKt.navigateToGameMenu(navController, route)
    }

    /**
     * A compiled composable content lambda is a Function4 (scope, entry, composer, changed flags),
     * which the JVM's cast takes and Kotlin's function-type cast does not.
     */
    private fun NavGraphBuilder.addPage(route: GameMenuRoute, content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) =
        GameMenuNavKt.addGameMenuDestination(this, route, Function4::class.java.cast(content))

    @Composable
    private fun StatesPage(load: Boolean, resultKey: String) {
        val factory = GameMenuStatesViewModel.Factory(application, gameMenuRequest(), statesManager, load, statesPreviewManager)
        // Keyed by resultKey on the activity, so the save and load pages hold separate view
        // models; the factory is used only when none exists under that key yet.
        val viewModel = ViewModelProvider(this, factory)[resultKey, GameMenuStatesViewModel::class.java]
        val state by viewModel.entries.collectAsState(GameMenuStatesViewModel.State())
        GameMenuList {
            state.entries.forEachIndexed { index, entry ->
                GameMenuEntry(entry.title, entry.description, entry.enabled, entry.preview) {
                    // The entry's position is the slot: the third entry on the save page returns
                    // RESULT_SAVE = 2.
                    finishWithResult { putExtra(resultKey, index) }
                }
            }
        }
    }

    @Composable
    private fun CoreOptionsPage() {
        // remember keeps the edited list across recompositions and starts from coreOptions(), so
        // changes already made in this menu show again.
        val options = remember { mutableStateOf(coreOptions()) }
        GameMenuList {
            options.value.forEachIndexed { index, option ->
                GameMenuEntry(option.key, option.value) {
                    // A new list replaces the value instead of the old one being edited in place,
                    // so the state registers a change and recomposes.
                    options.value = ArrayList(options.value).apply { set(index, option.next()) }
                    // The full list is stored on each tap, so any later exit carries the latest
                    // values.
                    putResult { putExtra(RESULT_CORE_OPTIONS, options.value) }
                }
            }
        }
    }
}
