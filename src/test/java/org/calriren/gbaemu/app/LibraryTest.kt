/*
 * Checks adding games from the main screen under Robolectric. setUp writes a ROMs folder into a
 * temporary directory, registers the Documents provider so that document URIs built from its paths
 * resolve, and gives each test its own WorkManager. pick stands in for the system picker by
 * building the launcher the main screen started and answering it with a result. The tests then
 * wait for the unique library-scan work to succeed, and check the stored preferences, the home
 * list and the dialogs.
 */
package org.calriren.gbaemu.app

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.os.Looper
import android.provider.DocumentsContract
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.R
import app.start.Documents
import app.dialogs.ConfirmDialog
import app.dialogs.FolderGamesDialog
import app.dialogs.PremiumAddedDialog
import library.LibraryScanner
import org.calriren.gbaemu.app.mobile.feature.home.HomeFragment
import org.calriren.gbaemu.app.mobile.feature.main.MainActivity
import org.calriren.gbaemu.app.shared.savesync.SaveSyncWork
import org.calriren.gbaemu.app.shared.settings.StorageFrameworkPickSingleLauncher
import org.calriren.gbaemu.app.shared.settings.StorageFrameworkPickerLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sharedprefs.SharedPreferencesHelper
import widgets.GameAdapter
import java.io.File
import java.time.Duration

/** The game library from the main screen (issue 5): games added through the pickers, and the folder scan. */
@RunWith(RobolectricTestRunner::class)
class LibraryTest {

    /**
     * The folder and its files are deleted after each test.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * A getter, so each read follows the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private lateinit var roms: File

    /**
     * Builds a document URI under Documents.AUTHORITY whose document id is the file's path inside
     * the ROMs folder.
     */
    private fun doc(name: String) = DocumentsContract.buildDocumentUri(Documents.AUTHORITY, File(roms, name).path)

    @Before
    fun setUp() {
        // The ROMs folder: two games and a file no system takes.
        roms = tmp.newFolder("roms").apply { listOf("a.gba", "b.gba", "notes.txt").forEach { File(this, it).writeText(it) } }
        // The provider must be registered before a picker result names its URIs.
        Robolectric.setupContentProvider(Documents::class.java, Documents.AUTHORITY)
        // The app's start-up made a WorkManager for the first test's application only; each test gets its own, once
        // that one has ended its start-up save sync (two on one database would both take a work).
        eventually { WorkManager.getInstance(app).getWorkInfosForUniqueWork(SaveSyncWork.UNIQUE_WORK_ID).get().all { it.state.isFinished } }
        // After setDelegate, WorkManager.getInstance returns this new instance for the rest of the
        // test.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().build()))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun eventually(check: () -> Boolean) {
        // Polls up to 100 times, about 5 seconds, letting background work run between main-looper
        // drains.
        repeat(100) { if (check()) return; Thread.sleep(50); idle() }
        assertTrue(check())
    }

    private fun tap(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Returns the first fragment of that type in the main screen's fragment manager, or null when
     * none is added.
     */
    private fun <T : DialogFragment> dialog(main: MainActivity, cls: Class<T>): T? =
        main.supportFragmentManager.fragments.filterIsInstance(cls).firstOrNull()

    /** Opens the launcher the main screen started, checks it asked the system picker, and answers with result. */
    private fun pick(main: MainActivity, launcher: Class<out Activity>, action: String, result: Intent) {
        // The main screen starts a launcher activity, and that launcher in turn asks the system
        // for the picker action.
        val started = shadowOf(main).nextStartedActivity
        assertEquals(launcher.name, started.component!!.className)
        val picker = Robolectric.buildActivity(launcher, started).setup().get()
        val asked = shadowOf(picker).nextStartedActivityForResult
        assertEquals(action, asked.intent.action)
        // Delivers RESULT_OK with the chosen data to the launcher; the launcher finishes after
        // handling it.
        shadowOf(picker).receiveResult(asked.intent, Activity.RESULT_OK, result)
        assertTrue(picker.isFinishing)
    }

    /**
     * True only when at least one scan work exists and every one has succeeded; an empty list
     * gives false.
     */
    private fun scanned() = WorkManager.getInstance(app).getWorkInfosForUniqueWork(LibraryScanner.uniqueWorkName()).get()
        .let { works -> works.isNotEmpty() && works.all { it.state == WorkInfo.State.SUCCEEDED } }

    @Test
    fun addGameStoresThePickedFilesAndTheyShowInTheLibrary() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        tap(main, R.id.fab_add_game)
        assertTrue(main.findViewById<View>(R.id.layout_add_game_overlay).isVisible)
        tap(main, R.id.button_add_game)
        // A two-item ClipData, as a multiple selection sends it: a.gba first, then b.gba.
        val picked = ClipData.newRawUri("", doc("a.gba")).apply { addItem(ClipData.Item(doc("b.gba"))) }
        pick(main, StorageFrameworkPickSingleLauncher::class.java, Intent.ACTION_OPEN_DOCUMENT, Intent().apply { clipData = picked })

        // Both picked URIs are stored as strings in the pref_picked_files set.
        assertEquals(setOf(doc("a.gba").toString(), doc("b.gba").toString()),
            SharedPreferencesHelper.getSharedPreferences(app).getStringSet("pref_picked_files", null))
        eventually { scanned() }
        val home = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment as HomeFragment
        // The list shows titles "a" and "b", the file names without their extension, in that
        // order.
        eventually { (home.recyclerView!!.adapter as GameAdapter).snapshot().items.map { it.title } == listOf("a", "b") }
    }

    @Test
    fun scanFolderPicksAFolderShowsTheCountsThenOffersItAgain() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        var main = controller.get()
        idle()
        tap(main, R.id.fab_add_game)
        tap(main, R.id.button_scan_folder)
        // The tree URI points at the ROMs folder inside the temporary directory.
        val tree = DocumentsContract.buildTreeDocumentUri(Documents.AUTHORITY, roms.path)
        pick(main, StorageFrameworkPickerLauncher::class.java, Intent.ACTION_OPEN_DOCUMENT_TREE, Intent().setData(tree))
        // The chosen tree is stored as the games folder.
        assertEquals(tree.toString(), SharedPreferencesHelper.getSharedPreferences(app).getString("pref_key_games_folder", null))

        eventually { scanned() && dialog(main, PremiumAddedDialog::class.java) != null }
        val result = dialog(main, PremiumAddedDialog::class.java)!!
        // The two .gba files count as added, and notes.txt counts as the one file that could not
        // be read.
        assertEquals("2 games added to your library. Could not be read: 1 games",
            result.dialog!!.findViewById<TextView>(R.id.g_added_message).text.toString())
        result.dismiss()
        idle()

        // A scan that finished before the screen was made again is not reported again.
        main = controller.recreate().get()
        idle()
        // After recreation, no result dialog is shown again.
        assertNull(dialog(main, PremiumAddedDialog::class.java))

        // With a folder stored, the dialog names it: Yes asks for storage access and scans it again; No asks to choose
        // another folder.
        tap(main, R.id.fab_add_game)
        tap(main, R.id.button_scan_folder)
        val folder = dialog(main, FolderGamesDialog::class.java)!!.dialog!!
        // The dialog names the stored folder by its last path segment, roms.
        assertEquals("Scan the games folder roms again?", folder.findViewById<TextView>(R.id.tv_folder_message).text.toString())
        folder.findViewById<View>(R.id.btn_ok).performClick()
        idle()
        // Yes requests READ_EXTERNAL_STORAGE, and the scan that follows shows the result dialog
        // again.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(main).lastRequestedPermission.requestedPermissions[0])
        eventually { dialog(main, PremiumAddedDialog::class.java) != null }
        dialog(main, PremiumAddedDialog::class.java)!!.dismiss()

        tap(main, R.id.fab_add_game)
        tap(main, R.id.button_scan_folder)
        // No shows a confirmation dialog; confirming starts the folder picker launcher again.
        dialog(main, FolderGamesDialog::class.java)!!.dialog!!.findViewById<View>(R.id.btn_games_no).performClick()
        idle()
        val confirm = dialog(main, ConfirmDialog::class.java)!!.dialog!!
        assertEquals("Are you sure?", confirm.findViewById<TextView>(R.id.tv_title).text.toString())
        confirm.findViewById<View>(R.id.btn_confirm).performClick()
        idle()
        assertEquals(StorageFrameworkPickerLauncher::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
