/*
 * Robolectric tests that run the app's workers on a WorkManager the test configures. They check
 * the core update notification, a push token refresh, the TV channel rows and injection into
 * workers and the media service. useWorkManager must run before any work is enqueued. It waits
 * until the save sync started with the app has finished, then swaps in a new WorkManagerImpl. Work
 * state is read by unique name and polled with eventually(). TvChannels is registered under the TV
 * contract authority, so the channel worker's inserts are recorded in its shared rows list.
 */
package org.calriren.gbaemu.app

import android.app.NotificationManager
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.media.tv.TvContract
import android.net.Uri
import androidx.room.Room
import dagger.android.AndroidInjection
import media.AppMediaBrowserService
import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase
import com.swordfish.lemuroid.lib.library.db.entity.Game
import org.calriren.gbaemu.app.tv.channel.ChannelUpdateWork
import android.content.Intent
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import kotlinx.coroutines.asCoroutineDispatcher
import app.widgets.NotificationHelper
import org.calriren.gbaemu.app.shared.library.CoreUpdateWork
import org.calriren.gbaemu.app.shared.savesync.SaveSyncWork
import org.calriren.gbaemu.core.notifications.AppFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue

/** Notifications and the workers (issue 11, jobs 3 and 6). */
@RunWith(RobolectricTestRunner::class)
class NotificationsAndWorkersTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The notification manager's shadow, read at the end to show that the workers left no
     * notification behind.
     */
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun eventually(check: () -> Boolean) {
        // Up to 400 checks, 50 ms apart, which is about twenty seconds. Workers run on real
        // threads here, not on the paused main looper.
        repeat(400) { if (check()) return; Thread.sleep(50); idle() }
        assertTrue(check())
    }

    /**
     * singleOrNull gives null when nothing is enqueued under the name or when more than one work
     * shares it, so state() is null in both cases.
     */
    private fun state(name: String) = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().singleOrNull()?.state

    /** The app's own WorkManager ends its start-up save sync first: two on one database would both take a work. */
    private fun useWorkManager(configuration: Configuration) {
        // isFinished != false holds for finished work and also for a null state, so the wait
        // passes at once when no sync was ever enqueued.
        eventually { state(SaveSyncWork.UNIQUE_WORK_ID)?.isFinished != false }
        // After setDelegate, WorkManager.getInstance returns this instance for the rest of the
        // test, so work is enqueued with the given configuration.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, configuration))
    }

    @Test
    fun theCoreUpdateNotificationCancelsItsWorkAndAPushArrives() {
        // The workers' steps wait here until the test lets them go on.
        val steps = LinkedBlockingQueue<Runnable>()
        // The dispatcher only queues each coroutine step and never runs it. The core update worker
        // therefore stays RUNNING, and the notification's cancel action is what ends it.
        useWorkManager(Configuration.Builder().setWorkerCoroutineContext(Executor { steps.add(it) }.asCoroutineDispatcher()).build())

        CoreUpdateWork.enqueue(app)
        eventually { state(CoreUpdateWork.UNIQUE_WORK_ID) == WorkInfo.State.RUNNING }
        // The notification is built directly rather than taken from the manager. Its single action
        // carries the PendingIntent that cancels the running work.
        val update = NotificationHelper(app).createUpdateNotification()
        assertEquals("Updating cores", update.extras.getString("android.title"))
        update.actions.single().actionIntent.send()
        eventually { state(CoreUpdateWork.UNIQUE_WORK_ID) == WorkInfo.State.CANCELLED }

        // startCommand delivers the token-refresh intent to the service's onStartCommand, and the
        // log line below shows the token reached the app's handler.
        Robolectric.buildService(AppFirebaseMessagingService::class.java,
            Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-1")).create().startCommand(0, 1)
        assertTrue(ShadowLog.getLogsForTag("AppLogger").any { it.msg == "Refreshed token: token-1" })
    }

    /** The TV's home-screen channels, as the system keeps them: what the app inserted. */
    class TvChannels : ContentProvider() {
        override fun onCreate() = true
        /**
         * Records every insert and returns an id equal to the number of rows so far, so the first
         * insert gets id 1 and the second gets id 2.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            rows += uri to values!!
            return ContentUris.withAppendedId(uri, rows.size.toLong())
        }
        /**
         * Deletes, updates and queries change nothing. Every query returns a null cursor.
         */
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?) = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun getType(uri: Uri) = null

        /**
         * Kept in the companion so the test can read what the instance built by Robolectric
         * recorded.
         */
        companion object { val rows = mutableListOf<Pair<Uri, ContentValues>>() }
    }

    @Test
    fun channelAndCoreUpdateWorkersAreInjectedAndDoTheirWork() {
        // The default configuration, so both workers run to completion on WorkManager's own
        // threads.
        useWorkManager(Configuration.Builder().build())
        Robolectric.setupContentProvider(TvChannels::class.java, TvContract.AUTHORITY)
        // Uses the database file name "retrograde", so these rows are what the workers read.
        // Main-thread queries are allowed only for this setup, and close() releases the file
        // before the work starts.
        Room.databaseBuilder(app, RetrogradeDatabase::class.java, "retrograde").allowMainThreadQueries().build().apply {
            gameDao().insert(Game(fileName = "a.gba", fileUri = "file:///a.gba", title = "Favourite", systemId = "gba", lastIndexedAt = 1, isFavorite = true))
            gameDao().insert(Game(fileName = "b.gba", fileUri = "file:///b.gba", title = "Other", systemId = "gba", lastIndexedAt = 1))
            close()
        }

        ChannelUpdateWork.enqueueUpdate(app)
        CoreUpdateWork.enqueue(app)
        // The channel work is looked up with its TAG as the unique work name.
        eventually { state(ChannelUpdateWork.TAG) == WorkInfo.State.SUCCEEDED && state(CoreUpdateWork.UNIQUE_WORK_ID) == WorkInfo.State.SUCCEEDED }
        // Both caught their errors: none was logged.
        assertTrue(ShadowLog.getLogsForTag("AppLogger").none { it.msg.startsWith("Error in") })
        // Exactly two inserts, in order: one channel, then one preview program. Only the favourite
        // game became a program.
        assertEquals(listOf(TvContract.Channels.CONTENT_URI, TvContract.PreviewPrograms.CONTENT_URI), TvChannels.rows.map { it.first })
        // Row 1 is the program, and its title shows that it was built from the favourite game.
        assertEquals("Favourite", TvChannels.rows[1].second.getAsString(TvContract.PreviewPrograms.COLUMN_TITLE))
        assertTrue(notifications.activeNotifications.isEmpty())
        // The media browser service is injected through the app's injector as well.
        AndroidInjection.inject(Robolectric.setupService(AppMediaBrowserService::class.java))
    }
}
