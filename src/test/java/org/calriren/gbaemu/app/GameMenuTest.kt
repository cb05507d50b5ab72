/*
 * Exercises the game menu opened from a running game: its entries, save and load slots with their
 * preview files, a core option that persists, live touch-control edits that persist, quitting with
 * a save, and the compose version of the menu. Every test opens a game from a 64-byte ROM and
 * waits until the core holds the ROM and the pads are laid out. MENU on the right pad starts the
 * menu for a result, and that result is handed back to the game with receiveResult, which is how
 * the choice reaches the core. Files and the database are written on IO threads, so any assertion
 * that depends on them polls with idleUntil.
 */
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
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.calriren.gbaemu.app.mobile.feature.gamemenu.GameMenuComposeActivity
import androidx.room.Room
import androidx.startup.InitializationProvider
import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase
import org.calriren.gbaemu.app.mobile.feature.main.MainActivity
import java.io.File
import java.time.Duration

/** The game menu (issue 7): its entries, save states, core options, touch controls and quitting. */
@RunWith(RobolectricTestRunner::class)
class GameMenuTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Idles until the files the screens read and write on the IO threads are done with. */
    private fun idleUntil(done: () -> Boolean) {
        // Allows up to 2000 rounds of a 10 ms real sleep plus one second of looper time before
        // failing the test.
        repeat(2000) { if (done()) return; Thread.sleep(10); idle() }
        error("never done")
    }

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
        // The core loads the ROM, and the pads are laid out (colouring the divider), on the IO threads.
        return launch(GameActivity::class.java, intent).get().also { game ->
            idleUntil { game.retroGameView()!!.rom != null && game.findViewById<View>(R.id.hor_divider).background != null }
        }
    }

    /** Presses MENU on the right pad and opens the menu the game screen asks for. */
    private fun openMenu(game: GameActivity): GameMenuActivity {
        val pad = game.rightGamePadContainer().getChildAt(0) as Pad
        pad.setPressed(KeyEvent.KEYCODE_BUTTON_MODE, true)
        pad.setPressed(KeyEvent.KEYCODE_BUTTON_MODE, false)
        idle()
        // The menu must be started for a result, with request code 100.
        val started = shadowOf(game).nextStartedActivityForResult
        assertEquals(100, started.requestCode)
        return launch(GameMenuActivity::class.java, started.intent).get()
    }

    private fun texts(view: View): List<String> = when {
        // Hidden views are skipped, so only the current page's texts are listed, in tree order.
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
        // Pages fill in from background work, so the test waits until the text appears.
        idleUntil { find(activity.window.decorView) != null }
        var view = find(activity.window.decorView)!!
        // A text view inside a clickable row is often not clickable itself, so the search climbs
        // to the nearest clickable parent.
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        idle()
    }

    /** Hands the finished menu's result back to the game screen. */
    private fun backToGame(menu: GameMenuActivity, game: GameActivity) {
        // The menu finishes when a choice is made, and its result code and intent go to the game.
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
        // The Save state page lists four slots.
        idleUntil { texts(menu.window.decorView).count { it.startsWith("Slot") } == 4 }
        assertEquals(listOf("Slot 1", "Slot 2", "Slot 3", "Slot 4"), texts(menu.window.decorView).filter { it.startsWith("Slot") })
        // Back returns from the slots page to the entries. Resume then finishes the menu and
        // leaves the game running.
        menu.onBackPressedDispatcher.onBackPressed()
        idle()
        click(menu, "Resume")
        backToGame(menu, game)
        assertTrue(!game.isFinishing)
    }

    @Test
    fun statesSavedToTwoSlotsShowInTheLoadListAndSlotOneRestoresItsBytes() {
        val game = openGame()
        val pad = game.rightGamePadContainer().getChildAt(0) as Pad
        val core = game.retroGameView()!!
        // Holding A changes the core's state, and that state is captured as slot one. B is held
        // before slot two is saved, so the two saved states differ.
        pad.setPressed(KeyEvent.KEYCODE_BUTTON_A, true)
        idle()
        val slotOne = core.serializeState()
        val previews = File(game.filesDir, "state-previews/mgba")
        // A preview named after the ROM file and the slot, under state-previews/mgba, shows that
        // the slot was written.
        val written = { slot: Int -> File(previews, "game.gba.slot$slot.png").exists() }
        openMenu(game).let { click(it, "Save state"); click(it, "Slot 1"); backToGame(it, game) }
        idleUntil { written(1) }
        pad.setPressed(KeyEvent.KEYCODE_BUTTON_A, false)
        pad.setPressed(KeyEvent.KEYCODE_BUTTON_B, true)
        idle()
        openMenu(game).let { click(it, "Save state"); click(it, "Slot 2"); backToGame(it, game) }
        assertTrue(!core.serializeState().contentEquals(slotOne))
        idleUntil { written(2) }
        assertEquals(listOf("game.gba.slot1.png", "game.gba.slot2.png"), previews.list()!!.sorted())

        val menu = openMenu(game)
        click(menu, "Load state")
        val rows = menu.findViewById<ViewGroup>(R.id.game_menu_entries)
        val slot = { i: Int -> rows.getChildAt(i) }
        idleUntil { rows.childCount == 4 }
        // Only slots 1 and 2 have click listeners. Clicking empty slot 3 does nothing, and the
        // menu stays open.
        assertEquals(listOf(true, true, false, false), (0 until 4).map { slot(it).hasOnClickListeners() })
        assertEquals("Slot 3", slot(2).findViewById<TextView>(R.id.game_menu_state_title).text.toString())
        slot(2).performClick()
        assertTrue(!menu.isFinishing)
        click(menu, "Slot 1")
        backToGame(menu, game)
        // Loading slot 1 restores exactly the bytes that were serialized before it was saved.
        idleUntil { core.serializeState().contentEquals(slotOne) }
    }

    @Test
    fun aChangedCoreOptionIsStoredAndHandedToTheCore() {
        val game = openGame()
        val menu = openMenu(game)
        click(menu, "Core options")
        // Options are shown as key: value, and a click moves frameskip from 0 to 1.
        assertTrue(texts(menu.window.decorView).containsAll(listOf("frameskip: 0", "skip_bios: disabled")))
        click(menu, "frameskip: 0")
        assertTrue(texts(menu.window.decorView).contains("frameskip: 1"))
        // The first back leaves the options page for the home page, and the second closes the
        // menu.
        menu.onBackPressedDispatcher.onBackPressed()
        idle()
        menu.onBackPressedDispatcher.onBackPressed()
        idle()
        backToGame(menu, game)
        idleUntil { game.retroGameView()!!.variables["frameskip"] == "1" }
        // A new game screen reads the stored value, so the option persisted.
        assertEquals("1", openGame().retroGameView()!!.variables["frameskip"])
    }

    @Test
    fun touchControlsEditedLiveAreStoredAndReadByANewGameScreen() {
        val game = openGame()
        val menu = openMenu(game)
        click(menu, "Edit touch controls")
        backToGame(menu, game)
        assertEquals(View.VISIBLE, game.findViewById<View>(R.id.touch_edit_overlay).visibility)
        val pad = game.rightGamePadContainer().getChildAt(0) as Pad
        val size = pad.primaryDialMaxSizeDp
        // The customizer is the application's latest popup window. Scale 90 makes the primary dial
        // larger, and rotation 30 sets the secondary dial's rotation.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        popup.findViewById<android.widget.SeekBar>(R.id.touch_customizer_scale).progress = 90
        popup.findViewById<android.widget.SeekBar>(R.id.touch_customizer_rotation).progress = 30
        idle()
        val changed = (game.rightGamePadContainer().getChildAt(0) as Pad)
        assertTrue(changed.primaryDialMaxSizeDp > size)
        val rotation = changed.secondaryDialRotation
        popup.findViewById<View>(R.id.touch_customizer_close).performClick()
        // Closing the customizer stores the edit and hides the overlay. A new game screen then
        // lays out the same size and rotation.
        idleUntil { game.findViewById<View>(R.id.touch_edit_overlay).visibility == View.GONE }
        val again = openGame().rightGamePadContainer().getChildAt(0) as Pad
        assertEquals(changed.primaryDialMaxSizeDp, again.primaryDialMaxSizeDp)
        assertEquals(rotation, again.secondaryDialRotation)
    }

    @Test
    fun quitSavesTheStateAndGoesBackToTheMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        // Opens the retrograde database with main-thread queries allowed, so the test can insert a
        // row and read it back directly.
        val db = Room.databaseBuilder(app, RetrogradeDatabase::class.java, "retrograde").allowMainThreadQueries().build()
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // As the game launcher starts it.
        val game = openGame()
        // The game's row is inserted so that quitting has a record on which to set lastPlayedAt.
        db.gameDao().insert(game.currentGame())
        // The game is started for a result from the main screen, so that its result comes back to
        // the main screen.
        main.startActivityForResult(game.intent, 1001)
        val pad = game.rightGamePadContainer().getChildAt(0) as Pad
        pad.setPressed(KeyEvent.KEYCODE_BUTTON_A, true)
        idle()
        val state = game.retroGameView()!!.serializeState()
        val menu = openMenu(game)
        click(menu, "Quit")
        backToGame(menu, game)
        idleUntil { game.isFinishing }
        // The main screen receives the game's result, and lastPlayedAt is set on background
        // threads, so it is polled.
        shadowOf(main).receiveResult(game.intent, shadowOf(game).resultCode, shadowOf(game).resultIntent)
        idleUntil { db.gameDao().selectByFileUri(game.currentGame().fileUri)!!.lastPlayedAt != null }
        // A new game screen starts from the state saved on quit.
        assertTrue(openGame().retroGameView()!!.serializeState().contentEquals(state))
    }

    /** The texts the compose menu shows, and a click on the entry that holds a text. */
    private fun composeNodes(activity: Activity): List<SemanticsNode> {
        // Returns the first view, depth first, that implements RootForTest, which is the compose
        // host.
        fun root(view: View): RootForTest? = view as? RootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }
        // Flattens the tree with each parent before its children, using unmerged nodes so every
        // text keeps its own node.
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return all(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun composeTexts(activity: Activity) =
        composeNodes(activity).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    @Test
    fun composeMenuShowsTheNineEntriesAndTheSaveSlotsAndGoesBackHome() {
        val game = openGame()
        val pad = game.rightGamePadContainer().getChildAt(0) as Pad
        pad.setPressed(KeyEvent.KEYCODE_BUTTON_MODE, true)
        idle()
        // The same intent is retargeted to the compose menu activity.
        val intent = shadowOf(game).nextStartedActivity.setClass(game, GameMenuComposeActivity::class.java)
        val menu = launch(GameMenuComposeActivity::class.java, intent).get()
        assertEquals(
            listOf("Resume", "Save state", "Load state", "Restart", "Core options", "Cheat codes", "Edit touch controls", "Quit without saving", "Quit"),
            composeTexts(menu),
        )
        var node: SemanticsNode? = composeNodes(menu).first { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == "Save state" }
        // The text node is not clickable itself, so the search climbs to the nearest ancestor that
        // has OnClick.
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The page changes asynchronously, so the test waits for Slot 1 to lead the texts.
        idleUntil { composeTexts(menu).isNotEmpty() && composeTexts(menu).first() == "Slot 1" }
        assertEquals(listOf("Slot 1", "Slot 2", "Slot 3", "Slot 4"), composeTexts(menu).filter { it.startsWith("Slot") })
        // Back leaves the page for the home page, then closes the menu.
        menu.onBackPressedDispatcher.onBackPressed()
        idleUntil { composeTexts(menu).firstOrNull() == "Resume" }
        menu.onBackPressedDispatcher.onBackPressed()
        assertTrue(menu.isFinishing)
    }
}
