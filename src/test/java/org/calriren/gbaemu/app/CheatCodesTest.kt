/*
 * Follows a game's cheat codes from the game screen, through the game menu and the codes screen,
 * and back to the core. Activities are started with Robolectric, and each screen's result is
 * handed to the screen below it with receiveResult, because that result is what the lower screen
 * reads. The test adds codes, rejects an empty one, edits, toggles and selects codes, and applies
 * them. It then checks the joined string and the core's list, and reopens the codes screen to see
 * that the codes were stored and that a deletion sticks.
 */
package org.calriren.gbaemu.app

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.R
import base.BaseGameActivity
import com.swordfish.lemuroid.lib.library.db.entity.Game
import org.calriren.gbaemu.app.mobile.feature.codes.CodeEditorSheet
import org.calriren.gbaemu.app.mobile.feature.codes.CodesActivity
import org.calriren.gbaemu.app.mobile.feature.game.GameActivity
import org.calriren.gbaemu.app.mobile.feature.gamemenu.GameMenuActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pad.Pad
import java.io.File
import java.time.Duration

/** The cheat codes of a game (issue 7, job 6), from the game menu to the core. */
@RunWith(RobolectricTestRunner::class)
class CheatCodesTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun <T : Activity> launch(cls: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(cls, intent).setup().get().also { idle() }

    /** Presses MENU on the game's right pad, then Cheat codes in the menu, and opens the codes screen. */
    private fun openCodes(game: GameActivity): Pair<GameMenuActivity, CodesActivity> {
        // The pads are added on background threads, so the test waits until the right container
        // has a child.
        awaitBackground { game.rightGamePadContainer().childCount > 0 }
        val pad = game.rightGamePadContainer().getChildAt(0) as Pad
        // A press and release of MODE asks for the menu, and idling lets the start be posted.
        pad.setPressed(KeyEvent.KEYCODE_BUTTON_MODE, true)
        pad.setPressed(KeyEvent.KEYCODE_BUTTON_MODE, false)
        idle()
        val menu = launch(GameMenuActivity::class.java, shadowOf(game).nextStartedActivity)
        // Entries are matched by exact text, and first throws if Cheat codes is missing.
        val entries = menu.findViewById<android.view.ViewGroup>(R.id.game_menu_entries)
        (0 until entries.childCount).map { entries.getChildAt(it) as android.widget.TextView }
            .first { it.text == "Cheat codes" }.performClick()
        idle()
        // Both screens are returned so the test can pass results back through the menu.
        return menu to launch(CodesActivity::class.java, shadowOf(menu).nextStartedActivity)
    }

    /**
     * Only the rows currently laid out as RecyclerView children are seen.
     */
    private fun rows(codes: CodesActivity) = codes.findViewById<RecyclerView>(R.id.codes_list).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun name(row: View) = row.findViewById<AppCompatTextView>(R.id.code_name).text.toString()

    private fun row(codes: CodesActivity, name: String) = rows(codes).first { name(it) == name }

    /** Fills the add or edit sheet and taps Save. */
    private fun save(codes: CodesActivity, name: String, value: String) {
        // The add sheet and the edit sheet share this tag, so the one open now is found.
        val sheet = codes.supportFragmentManager.findFragmentByTag("CodeEditorSheet") as CodeEditorSheet
        sheet.requireView().findViewById<EditText>(R.id.et_code_name).setText(name)
        sheet.requireView().findViewById<EditText>(R.id.et_code_value).setText(value)
        sheet.requireView().findViewById<View>(R.id.btn_save).performClick()
        idle()
    }

    /** Opens a code's menu with its button and picks an action. */
    private fun menuAction(codes: CodesActivity, name: String, action: String) {
        row(codes, name).findViewById<View>(R.id.code_menu).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val items = dialog.listView.adapter
        // The action is found by its string in the dialog's list and clicked at that position.
        val index = (0 until items.count).first { items.getItem(it).toString() == action }
        dialog.listView.performItemClick(null, index, index.toLong())
        idle()
    }

    private fun confirm() {
        // The confirm button belongs to the latest dialog's own layout.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
        idle()
    }

    @Test
    fun codesAddedEditedToggledAndAppliedReachTheCoreAndStay() {
        val app = RuntimeEnvironment.getApplication()
        val rom = File(app.filesDir, "roms/game.gba").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(64)) }
        val game = launch(GameActivity::class.java, Intent(app, GameActivity::class.java)
            .putExtra(BaseGameActivity.EXTRA_GAME, Game(fileName = "game.gba", fileUri = Uri.fromFile(rom).toString(), title = "Game", systemId = "gba", lastIndexedAt = 0))
            .putExtra(BaseGameActivity.EXTRA_CORE_ID, "mgba"))
        var (menu, codes) = openCodes(game)

        codes.findViewById<View>(R.id.btn_add_code).performClick()
        idle()
        // An empty name and an empty value each show their error, and no row is added.
        save(codes, "", "")
        val sheet = codes.supportFragmentManager.findFragmentByTag("CodeEditorSheet") as CodeEditorSheet
        assertEquals(View.VISIBLE, sheet.requireView().findViewById<View>(R.id.tv_code_name_error).visibility)
        assertEquals(View.VISIBLE, sheet.requireView().findViewById<View>(R.id.tv_code_value_error).visibility)
        assertEquals(0, rows(codes).size)
        save(codes, "Money", "AAAA")
        codes.findViewById<View>(R.id.btn_add_code).performClick()
        idle()
        save(codes, "Lives", "BBBB")
        // Edit turns Money/AAAA into Gold/CCCC. Gold is then toggled through its menu and Lives
        // through its checkbox, so both end up selected.
        menuAction(codes, "Money", "Edit")
        save(codes, "Gold", "CCCC")
        menuAction(codes, "Gold", "Enable or disable")
        row(codes, "Lives").findViewById<View>(R.id.code_selected).performClick()
        codes.findViewById<View>(R.id.btn_apply).performClick()
        idle()
        confirm()

        // The selected codes come back as one string joined by semicolons, Gold's before Lives',
        // and the core receives them as a list in the same order.
        assertEquals("CCCC;BBBB", shadowOf(codes).resultIntent.getStringExtra("RESULT_CHEAT_CODE"))
        // Results are passed down by hand: from the codes screen to the menu, then from the menu
        // to the game.
        shadowOf(menu).receiveResult(Intent(menu, CodesActivity::class.java), shadowOf(codes).resultCode, shadowOf(codes).resultIntent)
        shadowOf(game).receiveResult(Intent(game, GameMenuActivity::class.java), shadowOf(menu).resultCode, shadowOf(menu).resultIntent)
        idle()
        assertEquals(listOf("CCCC", "BBBB"), game.retroGameView()!!.cheats)

        // Reopening reads the stored codes. The names are sorted because row order is not
        // asserted, and both codes are still selected.
        openCodes(game).let { menu = it.first; codes = it.second }
        assertEquals(listOf("Gold", "Lives"), rows(codes).map { name(it) }.sorted())
        assertEquals(listOf(true, true), rows(codes).map { it.findViewById<View>(R.id.code_selected).isSelected })
        menuAction(codes, "Lives", "Delete")
        confirm()
        assertEquals(listOf("Gold"), rows(codes).map { name(it) })
        // Finishing the screen and opening it once more shows that the deletion was stored.
        codes.finish()
        assertEquals(listOf("Gold"), openCodes(game).second.let { c -> rows(c).map { name(it) } })
    }
}
