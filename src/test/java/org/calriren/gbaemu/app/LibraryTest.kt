package org.calriren.gbaemu.app

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.R
import app.dialogs.ConfirmDialog
import app.dialogs.FolderGamesDialog
import app.dialogs.PremiumAddedDialog
import library.LibraryScanner
import org.calriren.gbaemu.app.mobile.feature.home.HomeFragment
import org.calriren.gbaemu.app.mobile.feature.main.MainActivity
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

    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * The system's document provider, serving one folder: content://roms/tree/root is the folder, content://roms/document/<name>
     * one of its files.
     */
    class Documents : ContentProvider() {
        override fun onCreate() = true

        private fun file(uri: Uri) = DocumentsContract.getDocumentId(uri).let { if (it == "root") folder else File(folder, it) }

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor {
            val columns = projection ?: arrayOf(Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME, Document.COLUMN_MIME_TYPE, Document.COLUMN_SIZE)
            val files = if (uri.lastPathSegment == "children") file(uri).listFiles()!!.sorted() else listOf(file(uri))
            return MatrixCursor(columns).apply {
                files.forEach { f ->
                    addRow(columns.map {
                        when (it) {
                            Document.COLUMN_DOCUMENT_ID -> if (f == folder) "root" else f.name
                            Document.COLUMN_DISPLAY_NAME -> f.name
                            Document.COLUMN_MIME_TYPE -> if (f.isDirectory) Document.MIME_TYPE_DIR else "application/octet-stream"
                            Document.COLUMN_SIZE -> f.length()
                            else -> null
                        }
                    })
                }
            }
        }

        override fun openFile(uri: Uri, mode: String) = ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

        companion object {
            lateinit var folder: File
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    private fun doc(name: String) = DocumentsContract.buildDocumentUri("roms", name)

    @Before
    fun setUp() {
        // The ROMs folder: two games and a file no system takes.
        Documents.folder = tmp.newFolder("roms").apply { listOf("a.gba", "b.gba", "notes.txt").forEach { File(this, it).writeText(it) } }
        Robolectric.setupContentProvider(Documents::class.java, "roms")
        // The app's start-up made a WorkManager for the first test's application only; each test gets its own.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().build()))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun eventually(check: () -> Boolean) {
        repeat(100) { if (check()) return; Thread.sleep(50); idle() }
        assertTrue(check())
    }

    private fun tap(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    private fun <T : DialogFragment> dialog(main: MainActivity, cls: Class<T>): T? =
        main.supportFragmentManager.fragments.filterIsInstance(cls).firstOrNull()

    /** Opens the launcher the main screen started, checks it asked the system picker, and answers with result. */
    private fun pick(main: MainActivity, launcher: Class<out Activity>, action: String, result: Intent) {
        val started = shadowOf(main).nextStartedActivity
        assertEquals(launcher.name, started.component!!.className)
        val picker = Robolectric.buildActivity(launcher, started).setup().get()
        val asked = shadowOf(picker).nextStartedActivityForResult
        assertEquals(action, asked.intent.action)
        shadowOf(picker).receiveResult(asked.intent, Activity.RESULT_OK, result)
        assertTrue(picker.isFinishing)
    }

    private fun scanned() = WorkManager.getInstance(app).getWorkInfosForUniqueWork(LibraryScanner.uniqueWorkName()).get()
        .let { works -> works.isNotEmpty() && works.all { it.state == WorkInfo.State.SUCCEEDED } }

    @Test
    fun addGameStoresThePickedFilesAndTheyShowInTheLibrary() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        tap(main, R.id.fab_add_game)
        assertTrue(main.findViewById<View>(R.id.layout_add_game_overlay).isVisible)
        tap(main, R.id.button_add_game)
        val picked = ClipData.newRawUri("", doc("a.gba")).apply { addItem(ClipData.Item(doc("b.gba"))) }
        pick(main, StorageFrameworkPickSingleLauncher::class.java, Intent.ACTION_OPEN_DOCUMENT, Intent().apply { clipData = picked })

        assertEquals(setOf(doc("a.gba").toString(), doc("b.gba").toString()),
            SharedPreferencesHelper.getSharedPreferences(app).getStringSet("pref_picked_files", null))
        eventually { scanned() }
        val home = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment as HomeFragment
        eventually { (home.recyclerView!!.adapter as GameAdapter).snapshot().items.map { it.title } == listOf("a", "b") }
    }

    @Test
    fun scanFolderPicksAFolderShowsTheCountsThenOffersItAgain() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        var main = controller.get()
        idle()
        tap(main, R.id.fab_add_game)
        tap(main, R.id.button_scan_folder)
        val tree = DocumentsContract.buildTreeDocumentUri("roms", "root")
        pick(main, StorageFrameworkPickerLauncher::class.java, Intent.ACTION_OPEN_DOCUMENT_TREE, Intent().setData(tree))
        assertEquals(tree.toString(), SharedPreferencesHelper.getSharedPreferences(app).getString("pref_key_games_folder", null))

        eventually { scanned() && dialog(main, PremiumAddedDialog::class.java) != null }
        val result = dialog(main, PremiumAddedDialog::class.java)!!
        assertEquals("2 games added to your library. Could not be read: 1 games",
            result.dialog!!.findViewById<TextView>(R.id.g_added_message).text.toString())
        result.dismiss()
        idle()

        // A scan that finished before the screen was made again is not reported again.
        main = controller.recreate().get()
        idle()
        assertNull(dialog(main, PremiumAddedDialog::class.java))

        // With a folder stored, the dialog names it: Yes asks for storage access and scans it again; No asks to choose
        // another folder.
        tap(main, R.id.fab_add_game)
        tap(main, R.id.button_scan_folder)
        val folder = dialog(main, FolderGamesDialog::class.java)!!.dialog!!
        assertEquals("Scan the games folder roms again?", folder.findViewById<TextView>(R.id.tv_folder_message).text.toString())
        folder.findViewById<View>(R.id.btn_ok).performClick()
        idle()
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(main).lastRequestedPermission.requestedPermissions[0])
        eventually { dialog(main, PremiumAddedDialog::class.java) != null }
        dialog(main, PremiumAddedDialog::class.java)!!.dismiss()

        tap(main, R.id.fab_add_game)
        tap(main, R.id.button_scan_folder)
        dialog(main, FolderGamesDialog::class.java)!!.dialog!!.findViewById<View>(R.id.btn_games_no).performClick()
        idle()
        dialog(main, ConfirmDialog::class.java)!!.dialog!!.findViewById<View>(R.id.btn_confirm).performClick()
        idle()
        assertEquals(StorageFrameworkPickerLauncher::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
