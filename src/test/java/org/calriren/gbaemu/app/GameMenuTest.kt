package org.calriren.gbaemu.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.R
import base.BaseGameActivity
import com.swordfish.lemuroid.lib.library.db.entity.Game
import org.calriren.gbaemu.app.mobile.feature.game.GameActivity
import org.calriren.gbaemu.app.mobile.feature.gamemenu.GameMenuActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import pad.Pad
import java.io.File
import java.time.Duration

/** The game menu (issue 7): its entries, save states, core options, touch controls and quitting. */
@RunWith(RobolectricTestRunner::class)
class GameMenuTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun <T : Activity> launch(cls: Class<T>, intent: Intent): ActivityController<T> =
        Robolectric.buildActivity(cls, intent).setup().also { idle() }

    /** A game opened as the main screen opens it, with a ROM file of the app's own. */
    private fun openGame(): GameActivity {
        val app = RuntimeEnvironment.getApplication()
        val rom = File(app.filesDir, "roms/game.gba").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(64)) }
        val game = Game(fileName = "game.gba", fileUri = Uri.fromFile(rom).toString(), title = "Game", systemId = "gba", lastIndexedAt = 0)
        val intent = Intent(app, GameActivity::class.java)
            .putExtra(BaseGameActivity.EXTRA_GAME, game)
            .putExtra(BaseGameActivity.EXTRA_CORE_ID, "mgba")
        return launch(GameActivity::class.java, intent).get()
    }

    /** Presses MENU on the right pad and opens the menu the game screen asks for. */
    private fun openMenu(game: GameActivity): GameMenuActivity {
        val pad = game.rightGamePadContainer().getChildAt(0) as Pad
        pad.setPressed(KeyEvent.KEYCODE_BUTTON_MODE, true)
        pad.setPressed(KeyEvent.KEYCODE_BUTTON_MODE, false)
        idle()
        val started = shadowOf(game).nextStartedActivityForResult
        assertEquals(100, started.requestCode)
        return launch(GameMenuActivity::class.java, started.intent).get()
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun click(activity: Activity, text: String) {
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var view = find(activity.window.decorView)!!
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        idle()
    }

    /** Hands the finished menu's result back to the game screen. */
    private fun backToGame(menu: GameMenuActivity, game: GameActivity) {
        assertTrue(menu.isFinishing)
        val shadow = shadowOf(menu)
        shadowOf(game).receiveResult(Intent(game, GameMenuActivity::class.java), shadow.resultCode, shadow.resultIntent)
        idle()
    }

    @Test
    fun menuOpensWithModeAndItsEntriesLeadWhereTheirRoutesSay() {
        val game = openGame()
        val menu = openMenu(game)
        assertEquals(
            listOf("Resume", "Save state", "Load state", "Restart", "Core options", "Cheat codes", "Edit touch controls", "Quit without saving", "Quit"),
            texts(menu.window.decorView),
        )
        click(menu, "Save state")
        assertEquals(listOf("Slot 1", "Slot 2", "Slot 3", "Slot 4"), texts(menu.window.decorView).filter { it.startsWith("Slot") })
        menu.onBackPressedDispatcher.onBackPressed()
        idle()
        click(menu, "Resume")
        backToGame(menu, game)
        assertTrue(!game.isFinishing)
    }
}
