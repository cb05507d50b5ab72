/*
 * Walks a new user's first run: the splash screen starts the initial screen, which starts
 * onboarding, and the third continue tap there starts the store. A second launch of the initial
 * screen then goes straight to the store. Each step reads the intent the previous activity started
 * and uses it to launch the next one, so the steps must run in this order.
 */
package org.calriren.gbaemu.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import app.R
import org.calriren.gbaemu.gba.initial.ui.InitialActivity
import org.calriren.gbaemu.gba.initial.ui.SplashScreenActivity
import org.calriren.gbaemu.gba.onboarding.ui.SlideOnboardingActivity
import org.calriren.gbaemu.gba.store.v2.InAppStoreV2Activity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The app's start (issue 4): launch as a new user, and coming back to the foreground. */
@RunWith(RobolectricTestRunner::class)
class StartUpTest {

    private fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): ActivityController<T> {
        val controller = Robolectric.buildActivity(cls, intent).create()
        // An activity that finishes inside onCreate gets no further lifecycle calls.
        if (!controller.get().isFinishing) controller.start().postCreate(null).resume().visible()
        idle()
        return controller
    }

    /**
     * Moves the main looper one second ahead in fake time, which runs posted work and any delayed
     * messages due within that second.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    // The initial screen moves on once billing's IO threads have restored the purchases.
    private fun next(activity: Activity): Intent? {
        // The peek leaves the intent queued, so the read on the next line still takes it.
        awaitBackground { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun newUserGoesFromSplashThroughOnboardingToTheStore() {
        val toInitial = next(launch(SplashScreenActivity::class.java).get())!!
        assertEquals(InitialActivity::class.java.name, toInitial.component!!.className)
        val toOnboarding = next(launch(InitialActivity::class.java, toInitial).get())!!
        assertEquals(SlideOnboardingActivity::class.java.name, toOnboarding.component!!.className)

        val onboarding = launch(SlideOnboardingActivity::class.java, toOnboarding).get()
        // Three continue taps page through the slides; the last tap leads on to the store.
        repeat(3) {
            onboarding.findViewById<View>(R.id.btn_continue).performClick()
            idle()
        }
        val toStore = next(onboarding)!!
        assertEquals(InAppStoreV2Activity::class.java.name, toStore.component!!.className)
        assertEquals("Onboarding", toStore.getStringExtra("store_condition"))

        // Onboarding done: the next launch goes from the initial screen straight to the store.
        val again = next(launch(InitialActivity::class.java).get())!!
        assertEquals(InAppStoreV2Activity::class.java.name, again.component!!.className)
        assertEquals("At launch", again.getStringExtra("store_condition"))
    }
}
