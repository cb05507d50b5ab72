/*
 * Exercises the TV activities: settings with its folder picker, the settings list for save sync,
 * BIOS, cores and gamepads, a TV game with its menu and the pad binding screen, and the paged
 * favourites list. tap searches the decor view for a shown TextView with exactly the given text
 * and clicks its nearest clickable ancestor. Results move between activities by hand: the intent a
 * shadow recorded is used to build the next activity, and that activity's result code and intent
 * go back through receiveResult. Work that runs on background threads is awaited by polling with
 * real sleeps, each followed by an idle.
 */
package org.calriren.gbaemu.app

import android.app.Activity
import android.content.Intent
import android.hardware.input.InputManager
import android.os.Looper
import android.view.InputDevice
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.paging.AsyncPagingDataDiffer
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.room.Room
import app.prefs.AppPrefs
import base.BaseGameActivity
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.swordfish.lemuroid.lib.library.SystemID
import core.CoresSelection
import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.calriren.gbaemu.app.tv.favorites.FavoritesViewModel
import com.swordfish.lemuroid.lib.library.db.entity.Game
import input.InputDeviceManager
import org.calriren.gbaemu.app.tv.folderpicker.TVFolderPickerActivity
import org.calriren.gbaemu.app.tv.folderpicker.TVFolderPickerLauncher
import org.calriren.gbaemu.app.tv.game.TVGameActivity
import org.calriren.gbaemu.app.tv.gamemenu.TVGameMenuActivity
import org.calriren.gbaemu.app.tv.input.TVGamePadBindingActivity
import org.calriren.gbaemu.app.tv.settings.TVSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import preferences.PreferencesProvider
import preferences.SettingsPreferenceFragment
import java.io.File
import kotlinx.coroutines.runBlocking
import java.time.Duration

/** The TV screens and the TV favourites (issue 11, job 4; the channel work is in NotificationsAndWorkersTest). */
@RunWith(RobolectricTestRunner::class)
class TvScreensTest {

    /**
     * The test application; files, preferences and system services all come from it.
     */
    private val app = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Depth-first search that skips hidden views; the first match in child order wins.
     */
    private fun find(view: View, text: String): View? = when {
        view.isShown && view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Clicks the row that shows this text, as the remote's centre key would. */
    private fun tap(activity: Activity, text: String) {
        var row = find(activity.window.decorView, text) ?: error("no '$text' on ${activity.javaClass.simpleName}")
        // The text usually sits inside a clickable row, so the search climbs parents until it
        // finds one that is clickable.
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        idle()
    }

    @Test
    fun settingsOpenTheFolderPickerWhichReturnsTheFullPath() {
        // The storage root the picker finds: the one above the app's folder on external storage.
        val roms = File(app.getExternalFilesDir(null)!!.path.substringBefore("/Android/data/"), "games/gba").apply { mkdirs() }
        val settings = Robolectric.buildActivity(TVSettingsActivity::class.java).setup().get()
        idle()
        tap(settings, "Games folder")
        // The launcher is built from the intent settings started, and it starts the picker for a
        // result in turn.
        val launcher = Robolectric.buildActivity(TVFolderPickerLauncher::class.java, shadowOf(settings).nextStartedActivity).setup()
        val asked = shadowOf(launcher.get()).nextStartedActivityForResult
        assertEquals(TVFolderPickerActivity::class.java.name, asked.intent.component!!.className)

        val picker = Robolectric.buildActivity(TVFolderPickerActivity::class.java, asked.intent).setup().get()
        idle()
        // Each tap goes one level down (storage root, games, gba), and Select returns the folder
        // currently shown.
        tap(picker, "Internal storage")
        tap(picker, "games")
        tap(picker, "gba")
        tap(picker, "Select")
        assertTrue(picker.isFinishing)
        val picked = shadowOf(picker).resultIntent
        assertEquals(roms.absolutePath, picked.getStringExtra("RESULT_DIRECTORY_PATH"))
        // Once the launcher receives the picker's result, it stores the folder in
        // pref_key_games_folder as a file URI.
        shadowOf(launcher.get()).receiveResult(asked.intent, shadowOf(picker).resultCode, picked)
        assertEquals("file://${roms.absolutePath}", PreferencesProvider.instance.getPreferences(app).getString("pref_key_games_folder", null))

        // A second picker built from the same intent checks that Cancel finishes with
        // RESULT_CANCELED and no data.
        val again = Robolectric.buildActivity(TVFolderPickerActivity::class.java, asked.intent).setup().get()
        idle()
        tap(again, "Cancel")
        assertTrue(again.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).resultCode)
        assertNull(shadowOf(again).resultIntent)
    }

    @Test
    fun settingsListSaveSyncTheBiosTheCoresAndTheGamepadsAndStoreWhatTheGameReads() {
        // A purchase token together with cloud_save_sync set to true in inapp_features makes the
        // save sync item visible and enabled.
        AppPrefs.getInstance(app).savePremiumTokens("inapp-token", "")
        Firebase.remoteConfig.setRemoteValue("inapp_features", """{"cloud_save_sync":true}""")
        Firebase.remoteConfig.fetchAndActivate()
        // A file named gba_bios.bin in filesDir/system makes the BIOS entry enabled.
        File(app.filesDir, "system/gba_bios.bin").apply { parentFile!!.mkdirs(); writeText("bios") }
        val gamepad = InputDevice.Builder().setId(7).setName("Gamepad").setDescriptor("gamepad-7")
            .setSources(InputDevice.SOURCE_GAMEPAD or InputDevice.SOURCE_JOYSTICK).setExternal(true).build()
        // An external device with gamepad and joystick sources is registered, so the list gets a
        // Gamepads section for it.
        shadowOf(app.getSystemService(InputManager::class.java)).addInputDevice(gamepad)
        val settings = Robolectric.buildActivity(TVSettingsActivity::class.java).setup().get()
        idle()
        // The activity holds a single fragment, and that fragment's only child is the preference
        // screen.
        val screen = settings.supportFragmentManager.fragments.single().childFragmentManager.fragments.single() as SettingsPreferenceFragment
        val prefs = PreferencesProvider.instance.getPreferences(app)
        // A second InputDeviceManager over the same preferences reads back what the screen wrote.
        val devices = InputDeviceManager(app) { prefs }
        fun item(key: String) = screen.findPreference<Preference>(key)!!
        assertTrue(item("pref_key_save_sync").run { isVisible && isEnabled })
        assertTrue(item("gba_bios.bin").run { isEnabled && parent!!.title == "BIOS" })
        val gba = item(CoresSelection.computeSelectionKey(SystemID.GBA)) as ListPreference
        assertEquals("Cores", gba.parent!!.title)
        // The enable key depends on the device, so the item is looked up with the same computation
        // the screen uses.
        val use = item(devices.computeEnabledGamePadPreference(gamepad))
        assertEquals("Gamepads", use.parent!!.parent!!.title)

        use.performClick()
        assertFalse(devices.isEnabled(gamepad))
        // X is bound to B, and the reset item must map X back to itself.
        devices.setBinding(gamepad, KeyEvent.KEYCODE_BUTTON_X, KeyEvent.KEYCODE_BUTTON_B)
        item("pref_key_reset_bindings").performClick()
        assertEquals(KeyEvent.KEYCODE_BUTTON_X, devices.getBinding(gamepad, KeyEvent.KEYCODE_BUTTON_X))
        gba.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1L)
        idle()
        // getCoreForSystem suspends, so it is called through runBlocking.
        assertEquals("gpsp", runBlocking { CoresSelection { prefs }.getCoreForSystem(SystemID.GBA) })
    }

    @Test
    fun aTvGameOpensItsMenuAndAControllerKeyIsBound() {
        val rom = File(app.filesDir, "roms/game.gba").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(64)) }
        val game = Game(1, rom.name, "file://${rom.absolutePath}", "Game", "gba", lastIndexedAt = 0)
        val play = Intent(app, TVGameActivity::class.java)
            .putExtra(BaseGameActivity.EXTRA_GAME, game).putExtra(BaseGameActivity.EXTRA_CORE_ID, "mgba")
        val tvGame = Robolectric.buildActivity(TVGameActivity::class.java, play).setup().get()
        idle()
        // The menu key makes the game start its menu for a result.
        tvGame.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU))
        val toMenu = shadowOf(tvGame).nextStartedActivityForResult
        val menu = Robolectric.buildActivity(TVGameMenuActivity::class.java, toMenu.intent).setup().get()
        idle()
        tap(menu, "Save to slot 1")
        // Handing the menu's result back makes the game save to slot 1, and the save runs off the
        // main thread.
        shadowOf(tvGame).receiveResult(toMenu.intent, shadowOf(menu).resultCode, shadowOf(menu).resultIntent)
        // Polls up to 50 times, 50 ms apart, until the first slot's info reports it exists.
        repeat(50) { if (!runBlocking { menu.saveStateManager.getSavedSlotsInfo(game, "mgba")[0].exists }) { Thread.sleep(50); idle() } }
        // The menu, opened again, offers to load the slot just saved.
        tvGame.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU))
        val again = shadowOf(tvGame).nextStartedActivityForResult.intent
        val menuAgain = Robolectric.buildActivity(TVGameMenuActivity::class.java, again).setup().get()
        idle()
        assertTrue(find(menuAgain.window.decorView, "Load slot 1") != null)

        val gamepad = InputDevice.Builder().setId(7).setName("Gamepad").setDescriptor("gamepad-7")
            .setSources(InputDevice.SOURCE_GAMEPAD or InputDevice.SOURCE_JOYSTICK).setExternal(true).build()
        // EXTRA_PAD_KEY names the pad button to bind; the next key event, coming from the gamepad,
        // supplies the physical key and finishes the screen.
        val bind = Intent(app, TVGamePadBindingActivity::class.java).putExtra("EXTRA_PAD_KEY", KeyEvent.KEYCODE_BUTTON_B)
        val binding = Robolectric.buildActivity(TVGamePadBindingActivity::class.java, bind).setup().get()
        binding.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_X).also { shadowOf(it).setDevice(gamepad) })
        assertTrue(binding.isFinishing)
        // The physical X key on this gamepad now maps to pad B.
        assertEquals(KeyEvent.KEYCODE_BUTTON_B, binding.inputDeviceManager.getBinding(gamepad, KeyEvent.KEYCODE_BUTTON_X))
    }

    @Test
    fun theTvFavouritesArePaged() {
        // Main-thread queries are allowed so the inserts below can run on the test thread.
        val db = Room.databaseBuilder(app, RetrogradeDatabase::class.java, "retrograde").allowMainThreadQueries().build()
        (1..70).forEach { db.gameDao().insert(Game(fileName = "$it.gba", fileUri = "file:///$it.gba", title = "Game $it", systemId = "gba", lastIndexedAt = 1, isFavorite = true)) }
        // A game that is not a favourite, which must never appear in the list.
        db.gameDao().insert(Game(fileName = "other.gba", fileUri = "file:///other.gba", title = "Other", systemId = "gba", lastIndexedAt = 1))
        // The differ gathers PagingData into a snapshot; its update callbacks are ignored.
        val shown = AsyncPagingDataDiffer(object : DiffUtil.ItemCallback<Game>() {
            override fun areItemsTheSame(a: Game, b: Game) = a.id == b.id
            override fun areContentsTheSame(a: Game, b: Game) = a == b
        }, object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {}
            override fun onRemoved(position: Int, count: Int) {}
            override fun onMoved(fromPosition: Int, toPosition: Int) {}
            override fun onChanged(position: Int, count: Int, payload: Any?) {}
        })
        @Suppress("UNCHECKED_CAST")
        val favorites = FavoritesViewModel(db).favorites as kotlinx.coroutines.flow.Flow<androidx.paging.PagingData<Game>>
        // collectLatest cancels an unfinished submitData as soon as newer paging data arrives.
        CoroutineScope(Dispatchers.Main).launch { favorites.collectLatest { shown.submitData(it) } }
        // Room pages on its own threads: wait for at least that many, then a little longer for any more.
        val loaded = { atLeast: Int ->
            repeat(500) { if (shown.snapshot().items.size < atLeast) { Thread.sleep(20); idle() } }
            repeat(20) { Thread.sleep(20); idle() }
            shown.snapshot().items
        }
        // A first load of three pages of 20, then the next page once the list is scrolled to its end.
        assertEquals(60, loaded(60).size)
        // Reading the item at index 59, the last one loaded, marks the end of the list as
        // accessed, which loads the next page and brings the count to 70.
        shown.getItem(59)
        assertEquals(70, loaded(70).size)
        assertTrue(loaded(70).all { it.isFavorite })
        db.close()
    }
}
