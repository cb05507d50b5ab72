/*
 * Runs the in-game menu as an activity whose result tells the game screen what the player chose.
 * onCreate hands off to createContent, and pages open through showPage; both are overridable, and
 * GameMenuComposeActivity replaces them. onEntry routes each entry to a page, the cheat codes
 * screen or finishWithResult. putResult and finishWithResult both add to one shared result Intent.
 */
package org.calriren.gbaemu.app.mobile.feature.gamemenu

import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import app.R
import base.BaseActivity
import com.swordfish.lemuroid.lib.library.db.entity.Game
import org.calriren.gbaemu.app.mobile.feature.codes.CodesActivity

/**
 * The menu the game screen opens for result (request 100) with the running game, its core, the
 * core's options and the enabled cheat codes. Its home page lists the entries: the save, load and
 * core options pages show in the menu, the others close it with a result for the game screen, or
 * open the game's cheat codes, whose result is handed on.
 */
open class GameMenuActivity : BaseActivity() {
    /**
     * Everything the menu hands back; each change is set as the result at once, so leaving the
     * menu with back keeps it.
     */
    private val result = Intent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createContent(savedInstanceState)
    }

    protected open fun createContent(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_game_menu)
        // On recreation the fragment manager restores the home fragment itself; adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.game_menu_content, GameMenuFragment()).commit()
        }
    }

    protected open fun showPage(route: GameMenuRoute) {
        // Any route but SAVE or LOAD gets the core options page; onEntry calls this only for those
        // three.
        val page = when (route) {
            GameMenuRoute.SAVE -> GameMenuSaveFragment()
            GameMenuRoute.LOAD -> GameMenuLoadFragment()
            else -> GameMenuCoreOptionsFragment()
        }
        // The page goes on the back stack under the route's name, so back pops it and the home
        // fragment shows again.
        supportFragmentManager.beginTransaction()
            .replace(R.id.game_menu_content, page)
            .addToBackStack(route.route)
            .commit()
    }

    /**
     * HOME and any route not listed just close the menu, keeping whatever result putResult last
     * set, or the activity's default result if none was set.
     */
    fun onEntry(route: GameMenuRoute) {
        when (route) {
            GameMenuRoute.SAVE, GameMenuRoute.LOAD, GameMenuRoute.CORE_OPTIONS -> showPage(route)
            // The codes screen gets the game and the codes already applied; its answer comes back
            // to onActivityResult.
            GameMenuRoute.CHEAT_CODES -> startActivityForResult(
                Intent(this, CodesActivity::class.java)
                    .putExtra(EXTRA_GAME, gameMenuRequest().game)
                    .putExtra(EXTRA_GAME_CHEAT_CODE, intent.getStringExtra(EXTRA_GAME_CHEAT_CODE)),
                REQUEST_CHEAT_CODES,
            )
            // These four each set one true flag in the shared result and close the menu.
            GameMenuRoute.EDIT_TOUCH_CONTROLS -> finishWithResult { putExtra(RESULT_EDIT_TOUCH_CONTROLS, true) }
            GameMenuRoute.RESET -> finishWithResult { putExtra(RESULT_RESET, true) }
            GameMenuRoute.QUIT_WITHOUT_SAVE -> finishWithResult { putExtra(RESULT_QUIT_WITHOUT_SAVE, true) }
            GameMenuRoute.QUIT -> finishWithResult { putExtra(RESULT_QUIT, true) }
            else -> finish()
        }
    }

    /**
     * Built anew from the launch intent on each call; it throws NullPointerException if EXTRA_GAME
     * or EXTRA_CORE_ID is absent, so the game screen must pass both.
     */
    fun gameMenuRequest() = GameMenuComposeActivity.GameMenuRequest(
        IntentCompat.getSerializableExtra(intent, EXTRA_GAME, Game::class.java)!!,
        GameMenuComposeActivity.GameMenuRequest.CoreConfig(intent.getStringExtra(EXTRA_CORE_ID)!!),
    )

    /**
     * The core's options as last changed in the menu, else as the game screen passed them.
     */
    @Suppress("UNCHECKED_CAST")
    fun coreOptions(): ArrayList<GameMenuCoreOption> =
        (IntentCompat.getSerializableExtra(result, RESULT_CORE_OPTIONS, ArrayList::class.java)
            ?: IntentCompat.getSerializableExtra(intent, EXTRA_CORE_OPTIONS, ArrayList::class.java)
            ?: arrayListOf<GameMenuCoreOption>()) as ArrayList<GameMenuCoreOption>

    fun putResult(fill: Intent.() -> Unit) {
        // Extras pile up in one Intent: a core options change followed by QUIT hands the game
        // screen both RESULT_CORE_OPTIONS and RESULT_QUIT.
        result.fill()
        setResult(RESULT_OK, result)
    }

    fun finishWithResult(fill: Intent.() -> Unit) {
        putResult(fill)
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The applied codes go back to the game screen, which hands them to the core.
        if (requestCode == REQUEST_CHEAT_CODES && resultCode == RESULT_OK && data != null) {
            // A cancelled codes screen, or one that returns no data, leaves the menu open and its
            // result unchanged.
            finishWithResult { putExtra(RESULT_CHEAT_CODE, data.getStringExtra(RESULT_CHEAT_CODE)) }
        }
    }

    /**
     * These keys are shared with the game screen and the codes screen; renaming one breaks the
     * extra on the other side.
     */
    companion object {
        /** The running game (Serializable Game), as LibraryHandler.EXTRA_GAME. */
        const val EXTRA_GAME = "EXTRA_GAME"
        /** The id of the core running the game. */
        const val EXTRA_CORE_ID = "EXTRA_CORE_ID"
        /** The core's options with their values (ArrayList of GameMenuCoreOption). */
        const val EXTRA_CORE_OPTIONS = "EXTRA_CORE_OPTIONS"
        /** The cheat codes applied to the game, joined with ";". */
        const val EXTRA_GAME_CHEAT_CODE = "EXTRA_GAME_CHEAT_CODE"

        /** Boolean: edit the pads on screen. */
        const val RESULT_EDIT_TOUCH_CONTROLS = "RESULT_EDIT_TOUCH_CONTROLS"
        /** Int: the slot (from 0) to save the state in. */
        const val RESULT_SAVE = "RESULT_SAVE"
        /** Int: the slot (from 0) to load the state from. */
        const val RESULT_LOAD = "RESULT_LOAD"
        /** The core's options, changed (ArrayList of GameMenuCoreOption), to store and hand to the core. */
        const val RESULT_CORE_OPTIONS = "RESULT_CORE_OPTIONS"
        /** The cheat codes to apply, joined with ";", as CodesListFragment returns them. */
        const val RESULT_CHEAT_CODE = "RESULT_CHEAT_CODE"
        /** Boolean: restart the game. */
        const val RESULT_RESET = "RESULT_RESET"
        /** Boolean: quit the game without saving its state. */
        const val RESULT_QUIT_WITHOUT_SAVE = "RESULT_QUIT_WITHOUT_SAVE"
        /** Boolean: save the state automatically, then quit the game. */
        const val RESULT_QUIT = "RESULT_QUIT"

        /**
         * Only tells the codes screen's answer apart in onActivityResult; the game screen opens
         * this menu under its own request code.
         */
        private const val REQUEST_CHEAT_CODES = 1
    }
}
