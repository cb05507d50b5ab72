/*
 * Robolectric tests that open the settings tab of MainActivity on a 360×640 dp screen. They check
 * what the preference items show, which pages and pickers they start, and what they write to the
 * default shared preferences, persisted URI permissions and WorkManager. openSettings() sets up
 * the androidx.startup provider, builds the activity, taps the settings tab and clears earlier
 * starts, so next() sees only intents the test causes. Pickers are answered by building the
 * launcher activity from its intent and feeding it a result. Documents answers name queries for
 * external storage document URIs.
 */
package org.calriren.gbaemu.app

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.DocumentsContract
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroup
import androidx.preference.PreferenceManager
import androidx.startup.InitializationProvider
import androidx.work.WorkManager
import app.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import core.CoresSelection
import com.swordfish.lemuroid.lib.library.SystemID
import library.LibraryScanner
import org.calriren.gbaemu.app.mobile.feature.main.MainActivity
import org.calriren.gbaemu.app.mobile.feature.settings.AdvancedSettingsFragment
import org.calriren.gbaemu.app.mobile.feature.settings.BiosSettingsFragment
import org.calriren.gbaemu.app.mobile.feature.settings.CoresSelectionFragment
import org.calriren.gbaemu.app.mobile.feature.settings.GamepadSettingsFragment
import org.calriren.gbaemu.app.mobile.feature.settings.SettingsFragment
import org.calriren.gbaemu.app.shared.settings.StorageFrameworkPickSingleLauncher
import org.calriren.gbaemu.app.shared.settings.StorageFrameworkPickerLauncher
import org.calriren.gbaemu.app.shared.storage.cache.CacheCleanerWork
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** The settings screen, its pickers and sub-screens (issue 10, jobs 1-5), for a new user. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class SettingsTest {

    /**
     * Getters, so every use reads the application Robolectric created for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * The application's shadow records starts from any of the app's contexts. Each call removes
     * the intent it returns.
     */
    private fun next(): Intent = shadowOf(app).nextStartedActivity

    /** The device's documents app, which names each folder after the last part of its id. */
    class Documents : ContentProvider() {
        override fun onCreate() = true
        /**
         * Returns one row holding only the display name, whatever projection is asked for. The
         * name is the document id after ':', so "primary:Games" gives "Games".
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            MatrixCursor(arrayOf(DocumentsContract.Document.COLUMN_DISPLAY_NAME))
                .apply { addRow(arrayOf<Any>(DocumentsContract.getDocumentId(uri).substringAfter(':'))) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    private lateinit var main: MainActivity

    private fun openSettings(): SettingsFragment {
        // The androidx.startup provider is set up before the activity is built, so the
        // initializers it runs are in place when settings need them.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        main.findViewById<View>(R.id.navigation_settings).performClick()
        idle()
        // Drops the activity starts caused by building and navigating, so the first next() in a
        // test belongs to a click the test made.
        shadowOf(app).clearNextStartedActivities()
        return screen() as SettingsFragment
    }

    /**
     * Works for the main settings and for every sub-screen, because each one becomes the nav
     * host's primary navigation fragment.
     */
    private fun screen(): PreferenceFragmentCompat =
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as PreferenceFragmentCompat

    /**
     * The !! fails the test if the key is not on this screen.
     */
    private fun PreferenceFragmentCompat.item(key: Int) = findPreference<Preference>(getString(key))!!

    /** The row on screen that shows the item, scrolled to. */
    private fun PreferenceFragmentCompat.row(key: Int): View {
        // The list only binds rows it lays out, and on this small screen lower items start off
        // screen. The code finds the item's adapter position and scrolls to it before asking for
        // its view holder.
        val position = (listView.adapter as PreferenceGroup.PreferencePositionCallback)
            .getPreferenceAdapterPosition(getString(key))
        listView.scrollToPosition(position)
        idle()
        return listView.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Clicks a button by id inside the latest dialog's own layout, then lets its handler run.
     */
    private fun confirm(button: Int) {
        ShadowDialog.getLatestDialog().findViewById<View>(button).performClick()
        idle()
    }

    /** Answers the picker the launcher opened with [uri], as a person picking it would. */
    private fun answerPicker(launcherIntent: Intent, uri: Uri): Activity {
        // Builds the launcher class named in the intent, with that same intent, so it gets the
        // same extras. Its setup starts the system picker.
        val launcher = Robolectric.buildActivity(Class.forName(launcherIntent.component!!.className) as Class<Activity>, launcherIntent).setup().get()
        // next() returns the picker intent the launcher just started. receiveResult matches the
        // result to it and delivers the uri as the picked item.
        shadowOf(launcher).receiveResult(next(), Activity.RESULT_OK, Intent().setData(uri))
        idle()
        return launcher
    }

    /**
     * A tree URI on the external storage documents authority with id "primary:<name>", which
     * Documents names <name>.
     */
    private fun tree(name: String) = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:$name")

    private fun work(name: String) = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get()

    @Test
    fun itemsFollowPremiumAndFlagsAndEachLinkOpensItsPage() {
        // This flag puts save sync on the list, but for a user without premium it stays disabled.
        FirebaseRemoteConfig.getInstance().setRemoteValue("inapp_features", """{"cloud_save_sync":true}""")
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        val settings = openSettings()

        assertTrue(settings.item(R.string.pref_key_premium).isVisible)
        assertFalse(settings.item(R.string.pref_key_premium_manage).isVisible)
        assertFalse(settings.item(R.string.pref_key_guide).isVisible)
        assertFalse(settings.item(R.string.pref_key_privacy_options).isVisible)
        settings.item(R.string.pref_key_save_sync).let { assertTrue(it.isVisible); assertFalse(it.isEnabled) }
        // The version summary joins the package name with the version name and code.
        assertEquals("${app.packageName} 2.0.2 (46)", settings.item(R.string.pref_key_version).summary)

        // HD mode is premium: the switch goes back and the store opens.
        settings.row(R.string.pref_key_hd_mode).performClick()
        idle()
        // The switch lives inside the row's view. Reading it after the idle shows that the click
        // was undone.
        assertFalse(settings.row(R.string.pref_key_hd_mode).findViewById<SwitchCompat>(R.id.hd_switch).isChecked)
        // store_condition tells the store where it was opened from.
        assertEquals("Settings HDMode", next().getStringExtra("store_condition"))

        // Each link click starts one ACTION_VIEW intent. The licenses link carries the package
        // name as its id parameter.
        mapOf(
            R.string.pref_key_privacy_policy_link to "https://example.com/privacy",
            R.string.pref_key_terms_link to "https://example.com/terms",
            R.string.pref_key_licenses_link to "https://example.com/licenses?id=${app.packageName}",
            R.string.pref_key_guide_link to "https://example.com/guide",
            R.string.pref_key_about_link to "https://example.com/about",
            R.string.pref_key_source_link to "https://example.com/source",
        ).forEach { (key, url) ->
            settings.item(key).performClick()
            next().let { assertEquals(Intent.ACTION_VIEW, it.action); assertEquals(url, it.dataString) }
        }
        settings.item(R.string.pref_key_contact).performClick()
        // Contact starts a mailto intent with a subject already filled in.
        assertTrue(next().dataString!!.startsWith("mailto:support@example.com?subject="))

        // With no mail app on the device, the message goes out through the system's share chooser.
        shadowOf(app).checkActivities(true)
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_CHOOSER), ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "android"; name = "ChooserActivity" }
        })
        settings.item(R.string.pref_key_contact).performClick()
        next().let { assertEquals(Intent.ACTION_CHOOSER, it.action) }
    }

    @Test
    fun gamesFolderIsPickedKeptAndNamedThenScannedAndWithoutPickerAnErrorShows() {
        // Registered under the external storage documents authority, so the picked tree gets a
        // display name for its summary.
        Robolectric.setupContentProvider(Documents::class.java, "com.android.externalstorage.documents")
        val earlierFile = Uri.parse("content://com.android.externalstorage.documents/document/primary%3Agame.gba")
        // Grants access to one earlier file. After the folder is picked, only the tree's grant
        // remains, so picking a folder releases older grants.
        app.contentResolver.takePersistableUriPermission(earlierFile, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val settings = openSettings()
        assertEquals("Not set", settings.item(R.string.pref_key_games_folder).summary)

        settings.item(R.string.pref_key_games_folder).performClick()
        idle()
        // A confirming dialog comes before the picker, and only btn_confirm starts the launcher.
        confirm(R.id.btn_confirm)
        val toLauncher = next()
        assertEquals(StorageFrameworkPickerLauncher::class.java.name, toLauncher.component!!.className)
        // The launcher finishes once it has passed the picked tree on.
        assertTrue(answerPicker(toLauncher, tree("Games")).isFinishing)

        assertEquals(listOf(tree("Games")), app.contentResolver.persistedUriPermissions.map { it.uri })
        assertEquals(tree("Games").toString(), prefs.getString(app.getString(R.string.pref_key_games_folder), null))
        assertEquals("Games", settings.item(R.string.pref_key_games_folder).summary)
        // The pick enqueues exactly one library scan under its unique work name.
        assertEquals(1, work(LibraryScanner.uniqueWorkName()).size)

        // With unresolved intents now failing, a second launcher cannot start the system picker.
        // It shows an error dialog instead, and OK finishes it.
        shadowOf(app).checkActivities(true)
        val noPicker = Robolectric.buildActivity(StorageFrameworkPickerLauncher::class.java, toLauncher).setup().get()
        val error = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(error.isShowing)
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(noPicker.isFinishing)
    }

    @Test
    fun pickedFilesAreKeptOnceAndTheLibraryRefreshed() {
        openSettings()
        // The floating button opens a menu whose add-game button starts the single-file launcher.
        main.findViewById<View>(R.id.fab_add_game).performClick()
        idle()
        main.findViewById<View>(R.id.button_add_game).performClick()
        idle()
        val toLauncher = next()
        assertEquals(StorageFrameworkPickSingleLauncher::class.java.name, toLauncher.component!!.className)
        val first = Uri.parse("content://com.android.externalstorage.documents/document/primary%3Aa.gba")
        val second = Uri.parse("content://com.android.externalstorage.documents/document/primary%3Ab.gba")
        // The same launcher intent is answered three times, each time by a new launcher, and the
        // first file is picked twice.
        answerPicker(toLauncher, first)
        answerPicker(toLauncher, second)
        answerPicker(toLauncher, first)

        // The stored set holds each file once, however often it was picked.
        assertEquals(setOf(first.toString(), second.toString()), prefs.getStringSet(app.getString(R.string.pref_picked_files), null))
        assertEquals(setOf(first, second), app.contentResolver.persistedUriPermissions.map { it.uri }.toSet())
        assertTrue(work(LibraryScanner.uniqueWorkName()).isNotEmpty())
    }

    @Test
    fun resetClearsSettingsAndFoldersAndCleansTheCacheAndClearLocalDataRemovesCopies() {
        val folder = tree("Games")
        prefs.edit().putString(app.getString(R.string.pref_key_games_folder), folder.toString()).commit()
        app.contentResolver.takePersistableUriPermission(folder, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // A local copy under cache/storage-framework-games, which clearing local data must delete.
        val copy = File(app.cacheDir, "storage-framework-games/Games/a.gba").apply { parentFile!!.mkdirs(); writeText("rom") }
        val settings = openSettings()

        // The item is visible while a games folder is set. After the reset below it is hidden.
        settings.item(R.string.pref_key_clear_local_data).let { assertTrue(it.isVisible); it.performClick() }
        assertFalse(copy.exists())

        // The screen is kept so the test can show that the reset builds a new hierarchy instead of
        // editing the old one.
        val before = settings.preferenceScreen
        // Counted before the reset, so the assert below checks for exactly one more cleaner work.
        val cleans = work(CacheCleanerWork.TAG).size
        settings.item(R.string.pref_key_reset_settings).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(prefs.contains(app.getString(R.string.pref_key_games_folder)))
        // The reset also releases the folder's persisted grant, not just the stored key.
        assertTrue(app.contentResolver.persistedUriPermissions.isEmpty())
        assertEquals(cleans + 1, work(CacheCleanerWork.TAG).size)
        assertNotSame(before, settings.preferenceScreen)
        assertEquals("Not set", settings.item(R.string.pref_key_games_folder).summary)
        assertFalse(settings.item(R.string.pref_key_clear_local_data).isVisible)
    }

    @Test
    fun subScreensOpenAndChangeWhatTheyAreGiven() {
        val binding = "pref_key_gamepad_binding_pad_96"
        // A stored gamepad binding, which the reset below must remove.
        prefs.edit().putInt(binding, 97).commit()
        // A bios file under files/system, which enables its matching item on the BIOS screen.
        File(app.filesDir, "system/gba_bios.bin").apply { parentFile!!.mkdirs(); writeText("bios") }
        val settings = openSettings()
        // Opens the list's dialog and clicks the entry at the index, as a tap on that row would.
        val choose = { list: ListPreference, index: Int ->
            list.performClick()
            idle()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            dialog.listView.performItemClick(null, index, index.toLong())
            idle()
        }

        // Which sub-screen an item opens is checked by the fragment type that is primary
        // afterwards.
        settings.item(R.string.pref_key_privacy).performClick()
        idle()
        val gamepads = screen() as GamepadSettingsFragment
        gamepads.item(R.string.pref_key_reset_bindings).performClick()
        assertFalse(prefs.contains(binding))
        // Back returns to the main settings, so the next item is found on the screen that was
        // captured as settings.
        main.onBackPressedDispatcher.onBackPressed()
        idle()

        settings.item(R.string.pref_key_licenses).performClick()
        idle()
        val advanced = screen() as AdvancedSettingsFragment
        choose(advanced.findPreference(app.getString(R.string.cachePreferenceKey))!!, 0)
        // The first cache entry stores its size in bytes as a string: 64 shl 20 is 67,108,864.
        // Choosing it also enqueues cache cleaning.
        assertEquals((64L shl 20).toString(), prefs.getString(app.getString(R.string.cachePreferenceKey), null))
        assertTrue(work(CacheCleanerWork.TAG).isNotEmpty())
        main.onBackPressedDispatcher.onBackPressed()
        idle()

        settings.item(R.string.pref_key_about).performClick()
        idle()
        val bios = screen() as BiosSettingsFragment
        assertTrue(bios.findPreference<Preference>("gba_bios.bin")!!.isEnabled)
        main.onBackPressedDispatcher.onBackPressed()
        idle()

        // Core selection is a debug item; its destination still opens.
        settings.findNavController().navigate(R.id.action_guide)
        idle()
        val cores = screen() as CoresSelectionFragment
        val gba = cores.findPreference<ListPreference>(CoresSelection.computeSelectionKey(SystemID.GBA))!!
        // Picks the last core offered. Its entry value is then stored under the key computed for
        // GBA.
        choose(gba, gba.entryValues.size - 1)
        assertEquals(gba.entryValues.last(), prefs.getString(CoresSelection.computeSelectionKey(SystemID.GBA), null))
    }
}
