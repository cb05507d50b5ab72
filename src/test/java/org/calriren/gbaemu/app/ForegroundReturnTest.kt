/*
 * Checks what returning to the foreground does on the main screen. After a game it does nothing.
 * Otherwise it shows the open-app ad and then the store once the ad is closed, loads a new ad
 * after a dismissal, skips an ad that is too old and goes straight to the store, and does nothing
 * for premium users. Leaving and returning are driven by pausing, stopping, restarting and
 * resuming the controller, idling in between.
 */
package org.calriren.gbaemu.app

import android.os.Looper
import androidx.startup.InitializationProvider
import app.prefs.AppPrefs
import org.calriren.gbaemu.app.mobile.feature.main.MainActivity
import org.calriren.gbaemu.gba.store.v2.InAppStoreV2Activity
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
import java.time.Duration

/** Coming back to the foreground (issue 4, job 2; the open-app ad, issue 9 job 5), on the main screen. */
@RunWith(RobolectricTestRunner::class)
class ForegroundReturnTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun openAppAdThenStoreButNotAfterAGameNorForPremium() {
        val prefs = AppPrefs.getInstance(RuntimeEnvironment.getApplication())
        // The manifest's start-up provider, which the system creates with the process.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        shadowOf(main.get()).clearNextStartedActivities()
        val backToForeground = { main.pause().stop(); idle(); main.restart().resume(); idle() }

        // A last process of game suppresses both the ad and the store for one return, and is then
        // reset to default.
        prefs.lastProcess = "game"
        backToForeground()
        assertNull(shadowOf(main.get()).nextStartedActivity)
        assertEquals("default", prefs.lastProcess)

        backToForeground()
        val ad = ShadowDialog.getLatestDialog()
        assertTrue(ad.isShowing)
        findButton(ad.window!!.decorView, "Close")!!.performClick()
        idle()
        assertEquals(InAppStoreV2Activity::class.java.name, shadowOf(main.get()).nextStartedActivity.component!!.className)

        // The dismissed ad is followed by a new one; an ad older than its limit is not shown.
        val openAds = (RuntimeEnvironment.getApplication() as GoodGBAApplication).openAdsManager
        assertTrue(openAds.isAdAvailable())
        // Moving loadTime back three hours makes the loaded ad too old. The store still opens, and
        // a new ad is available afterwards.
        openAds.loadTime -= Duration.ofHours(3).toMillis()
        backToForeground()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(InAppStoreV2Activity::class.java.name, shadowOf(main.get()).nextStartedActivity.component!!.className)
        assertTrue(openAds.isAdAvailable())

        // With a premium token saved, neither the ad nor the store appears.
        prefs.savePremiumTokens("inapp-token", "")
        backToForeground()
        assertNull(shadowOf(main.get()).nextStartedActivity)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
