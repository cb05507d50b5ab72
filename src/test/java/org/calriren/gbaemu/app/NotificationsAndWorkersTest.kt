package org.calriren.gbaemu.app

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import kotlinx.coroutines.asCoroutineDispatcher
import app.widgets.NotificationHelper
import library.LibraryScanner
import org.calriren.gbaemu.app.shared.library.CoreUpdateWork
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
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun eventually(check: () -> Boolean) {
        repeat(100) { if (check()) return; Thread.sleep(50); idle() }
        assertTrue(check())
    }

    /** Runs the next step a worker has waiting, once it has one (the workers start on the main thread). */
    private fun step(steps: LinkedBlockingQueue<Runnable>) {
        eventually { steps.isNotEmpty() }
        steps.poll()!!.run()
    }

    private fun state(name: String) = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().singleOrNull()?.state

    @Test
    fun progressNotificationsCancelTheirWorkAndAPushArrives() {
        // The workers' steps wait here until the test lets them go on.
        val steps = LinkedBlockingQueue<Runnable>()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder()
            .setWorkerCoroutineContext(Executor { steps.add(it) }.asCoroutineDispatcher()).build()))

        LibraryScanner.enqueueUniqueWork(app)
        step(steps)
        val scan = notifications.getNotification(4)
        assertEquals("Scanning games", scan.extras.getString("android.title"))
        assertEquals("Cancel", scan.actions.single().title)
        scan.actions.single().actionIntent.send()
        eventually { state(LibraryScanner.uniqueWorkName()) == WorkInfo.State.CANCELLED }
        step(steps)
        assertTrue(notifications.activeNotifications.isEmpty())

        CoreUpdateWork.enqueue(app)
        eventually { state(CoreUpdateWork.UNIQUE_WORK_ID) == WorkInfo.State.RUNNING }
        val update = NotificationHelper(app).createUpdateNotification()
        assertEquals("Updating cores", update.extras.getString("android.title"))
        update.actions.single().actionIntent.send()
        eventually { state(CoreUpdateWork.UNIQUE_WORK_ID) == WorkInfo.State.CANCELLED }

        Robolectric.buildService(AppFirebaseMessagingService::class.java,
            Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-1")).create().startCommand(0, 1)
        assertTrue(ShadowLog.getLogsForTag("AppLogger").any { it.msg == "Refreshed token: token-1" })
    }
}
