package org.calriren.gbaemu.app

import android.os.Looper
import androidx.startup.InitializationProvider
import app.prefs.AppPrefs
import org.calriren.gbaemu.app.mobile.feature.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Coming back to the foreground (issue 4, job 2): after a game no ad and no store, and the marker resets. */
@RunWith(RobolectricTestRunner::class)
class ForegroundReturnTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun comingBackFromAGameShowsNothingAndResetsTheMarker() {
        val prefs = AppPrefs.getInstance(RuntimeEnvironment.getApplication())
        // The manifest's start-up provider, which the system creates with the process.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        shadowOf(main.get()).clearNextStartedActivities()

        prefs.lastProcess = "game"
        main.pause().stop(); idle(); main.start().resume(); idle()
        assertNull(shadowOf(main.get()).nextStartedActivity)
        assertEquals("default", prefs.lastProcess)
    }
}
