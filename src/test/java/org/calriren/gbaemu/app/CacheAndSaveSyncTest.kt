/*
 * Checks two storage features end to end under Robolectric: the cache cleaner worker trimming
 * copied game files, and a premium user signing in for save sync and syncing saves both ways. The
 * cleaner test enqueues work through WorkManager and polls the unique work's infos until the
 * expected number of runs have finished. The sync test goes from the initial screen through
 * settings into the sync screen and the drive activation activity. It then writes files on the
 * local and cloud sides and polls the sync summary until a sync completes.
 */
package org.calriren.gbaemu.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.startup.InitializationProvider
import androidx.work.WorkManager
import app.R
import app.prefs.AppPrefs
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.calriren.gbaemu.app.mobile.feature.main.MainActivity
import org.calriren.gbaemu.app.mobile.feature.settings.SaveSyncFragment
import org.calriren.gbaemu.app.shared.storage.cache.CacheCleanerWork
import org.calriren.gbaemu.gba.initial.ui.InitialActivity
import org.calriren.gbaemu.gba.savesync.ActivateGoogleDriveActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.RandomAccessFile
import java.time.Duration

/**
 * The cache cleaner and save sync (issue 10, jobs 6-7). WorkManager, set up once per process, keeps the first test's
 * application as its context, so the cleaner's test runs first.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class CacheAndSaveSyncTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Lets the app's background work run until [done]. */
    private fun await(done: () -> Boolean) {
        // Allows up to 100 rounds of one second of looper time plus a 50 ms real sleep, about five
        // seconds of real time, before failing the test.
        repeat(100) { if (done()) return; idle(); Thread.sleep(50) }
        error("not done in time")
    }

    /** Whether the cleaner ran [runs] times. */
    private fun cleaned(runs: Int) = WorkManager.getInstance(app).getWorkInfosForUniqueWork(CacheCleanerWork.TAG).get()
        .let { works -> works.size == runs && works.all { it.state.isFinished } }

    @Test
    fun cacheCleanerEmptiesTheGameCachesOrRemovesFilesUntilUnderTheLimit() {
        // Worked example: three 30 MB files make 90 MB against a 64 MB limit. Cleanup removes one
        // file, which leaves 60 MB, under the limit, so two files remain.
        val mb = 1L shl 20
        val copies = listOf("storage-framework-games/a.gba", "storage-framework-games/b.gba", "local-storage-games/c.gba")
            .map { File(app.cacheDir, it).apply { parentFile!!.mkdirs(); RandomAccessFile(this, "rw").use { f -> f.setLength(30 * mb) } } }
        // commit() writes synchronously, so the limit is in place before the worker reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString(app.getString(R.string.cachePreferenceKey), (64 * mb).toString()).commit()

        CacheCleanerWork.enqueueCleanup(app)
        await { cleaned(1) }
        assertEquals(2, copies.count { it.exists() })

        // Clean-all removes both game cache directories entirely instead of trimming down to the
        // limit.
        CacheCleanerWork.enqueueCleanAll(app)
        await { cleaned(2) }
        assertFalse(File(app.cacheDir, "storage-framework-games").exists() || File(app.cacheDir, "local-storage-games").exists())
    }

    @Test
    fun premiumUserSignsInThroughDriveActivationAndSyncCopiesSavesBothWays() {
        // The premium token together with the cloud_save_sync feature flag makes the save sync
        // entry visible and enabled.
        AppPrefs.getInstance(app).savePremiumTokens("inapp-token", "")
        FirebaseRemoteConfig.getInstance().setRemoteValue("inapp_features", """{"cloud_save_sync":true}""")
        // Runs the start-up initializers the way process start would, before any screen is
        // created.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val initial = Robolectric.buildActivity(InitialActivity::class.java).setup().get()
        // The initial screen finishes once its start-up work is done on background threads.
        await { initial.isFinishing }
        val mainController = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = mainController.get()
        idle()
        main.findViewById<View>(R.id.navigation_settings).performClick()
        idle()
        // Later started intents are read from the application's record, so earlier entries are
        // cleared here.
        shadowOf(app).clearNextStartedActivities()
        val screen = {
            (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
                .childFragmentManager.primaryNavigationFragment as PreferenceFragmentCompat
        }
        // The !! fails the test if the screen has no preference under that key.
        fun PreferenceFragmentCompat.item(key: Int) = findPreference<Preference>(getString(key))!!

        screen().item(R.string.pref_key_save_sync).let { assertTrue(it.isVisible && it.isEnabled); it.performClick() }
        idle()
        val sync = screen() as SaveSyncFragment
        assertEquals("Not signed in", sync.item(R.string.pref_key_save_sync_account).summary)
        sync.item(R.string.pref_key_save_sync_account).performClick()
        val toDrive = shadowOf(app).nextStartedActivity
        assertEquals(ActivateGoogleDriveActivity::class.java.name, toDrive.component!!.className)

        // Approves the next sign-in with this account, so the drive activity's result is a
        // success.
        GoogleSignIn.approveNextSignIn("player@example.com")
        // The main screen is paused and stopped while the drive activity is on top, then restarted
        // so the sync screen refreshes its account summary.
        mainController.pause().stop()
        val drive = Robolectric.buildActivity(ActivateGoogleDriveActivity::class.java, toDrive).setup().get()
        // Feeds RESULT_OK back for the sign-in activity that the drive screen started. The drive
        // screen then finishes.
        shadowOf(drive).receiveResult(shadowOf(app).nextStartedActivity, Activity.RESULT_OK, Intent())
        assertTrue(drive.isFinishing)
        mainController.restart().resume()
        idle()
        assertEquals("player@example.com", sync.item(R.string.pref_key_save_sync_account).summary)

        val mine = File(app.filesDir, "saves/mine.srm").apply { parentFile!!.mkdirs(); writeText("mine") }
        // The cloud side is a folder under noBackupFilesDir named after the account. Syncing
        // copies mine.srm up to it and theirs.srm down into the local saves folder.
        val cloud = File(app.noBackupFilesDir, "drive/player@example.com")
        File(cloud, "saves/theirs.srm").apply { parentFile!!.mkdirs(); writeText("theirs") }
        sync.item(R.string.pref_key_save_sync_enable).performClick()
        sync.item(R.string.pref_key_save_sync_now).performClick()
        // The summary changes from Never synced only after a sync has finished, which happens off
        // the main thread.
        await { sync.item(R.string.pref_key_save_sync_now).summary != "Never synced" }
        assertEquals("mine", File(cloud, "saves/mine.srm").readText())
        assertEquals("theirs", File(mine.parentFile, "theirs.srm").readText())
    }
}
