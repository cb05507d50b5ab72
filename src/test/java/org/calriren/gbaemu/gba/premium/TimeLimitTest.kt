/*
 * Plays a game without premium until the time limit, then works the wall that HangingActivity
 * shows. The tests cover the countdown overlay, the hard wall whose paywall opens the store and
 * whose back-to-home button quits, the rewarded tier that closes after a countdown or an ad, and
 * premium bought from the store ending the limit. play opens the game screen. playToTheWall
 * advances fake time until the game starts HangingActivity for a result, then builds
 * HangingActivity from that intent. backToTheGame hands the wall's result back and brings the game
 * to the front again. Each test starts with a new AppPrefs instance and a newly initialised
 * Firebase app.
 */
package org.calriren.gbaemu.gba.premium

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.prefs.AppPrefs
import base.BaseGameActivity
import com.android.billingclient.api.BillingClient
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.remoteConfig
import com.swordfish.lemuroid.lib.library.db.entity.Game
import org.calriren.gbaemu.app.awaitBackground
import org.calriren.gbaemu.app.findButton
import org.calriren.gbaemu.app.mobile.feature.game.GameActivity
import org.calriren.gbaemu.gba.premium.ui.HangingActivity
import org.calriren.gbaemu.gba.store.StoreInGame
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** The time limit in a game (issue 8, job 3), for a user without premium. */
@RunWith(RobolectricTestRunner::class)
class TimeLimitTest {

    /**
     * A getter, so every use reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * As in a new process, the prefs are read anew and remote config starts from its defaults: AppPrefs and the
     * start-up initializers are one per process, and this class's tests share one.
     */
    @Before
    fun newProcess() {
        // Clears the static instance field by reflection, so the next getInstance builds a new
        // AppPrefs.
        AppPrefs::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        FirebaseApp.initializeApp(app)
    }

    private fun play(): ActivityController<GameActivity> {
        val rom = File(app.filesDir, "roms/game.gba").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(64)) }
        val game = Game(1, rom.name, "file://${rom.absolutePath}", "Game", "gba", lastIndexedAt = 0)
        val intent = Intent(app, GameActivity::class.java)
            .putExtra(BaseGameActivity.EXTRA_GAME, game)
            .putExtra(BaseGameActivity.EXTRA_CORE_ID, "mgba")
        return Robolectric.buildActivity(GameActivity::class.java, intent).setup().also { idle() }
    }

    /** Plays on to two minutes, when the game asks for the hanging screen, and starts that as the system would. */
    private fun playToTheWall(game: ActivityController<GameActivity>, seconds: Long = 120): Pair<ShadowActivity.IntentForResult, ActivityController<HangingActivity>> {
        idle(seconds)
        val started = shadowOf(game.get()).nextStartedActivityForResult
        // The game starts the wall with this request code.
        assertEquals(12321, started.requestCode)
        // The game moves to the background, as it does when the wall covers it.
        game.pause().stop()
        return started to Robolectric.buildActivity(HangingActivity::class.java, started.intent).setup().also { idle() }
    }

    private fun wall(): Dialog = ShadowDialog.getLatestDialog()

    /** Back (which the wall, in front, receives) and a tap outside leave the wall where it is. */
    private fun assertStays(wall: Dialog, hanging: Activity) {
        // Down and up are both sent, because a dialog acts on back when the key goes up.
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { wall.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        // ACTION_OUTSIDE at (-1, -1) is a touch outside the dialog window.
        wall.onTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_OUTSIDE, -1f, -1f, 0))
        idle()
        assertTrue(wall.isShowing)
        assertFalse(hanging.isFinishing)
    }

    /** The wall's host hands its result back to the game, which comes to the front again. */
    private fun backToTheGame(game: ActivityController<GameActivity>, started: ShadowActivity.IntentForResult, hanging: Activity) {
        assertTrue(hanging.isFinishing)
        shadowOf(game.get()).receiveResult(started.intent, shadowOf(hanging).resultCode, shadowOf(hanging).resultIntent)
        game.restart().resume()
        idle()
    }

    @Test
    fun countdownThenTheHardWallWhosePaywallOpensTheStoreAndBackToHomeQuitsWithAutosave() {
        val game = play()
        val countdown = game.get().findViewById<TextView>(R.id.tv_hang_countdown)
        // The countdown is still hidden at 108 seconds and shows at 110; ten more seconds reach
        // the 120-second wall.
        idle(108)
        assertEquals(View.GONE, countdown.visibility)
        idle(2)
        assertEquals(View.VISIBLE, countdown.visibility)
        val (started, hanging) = playToTheWall(game, 10)
        // With default remote config the wall is tier 0 and its close time is 45.
        assertEquals(0, started.intent.getIntExtra("EXTRA_TIER_DIALOG", -1))
        assertEquals(45, started.intent.getIntExtra("EXTRA_DIALOG_CLOSE_TIME", -1))
        val wall = wall()
        assertTrue(wall.findViewById<View>(R.id.btn_back_to_home).isShown)
        assertStays(wall, hanging.get())

        wall.findViewById<View>(R.id.btn_paywall).performClick()
        // The paywall starts the store through the application, so the intent is read from the
        // app's shadow.
        val store = shadowOf(app).nextStartedActivity
        assertEquals(StoreInGame::class.java.name, store.component!!.className)
        assertEquals("Time limit", store.getStringExtra("store_condition_limit"))

        wall.findViewById<View>(R.id.btn_back_to_home).performClick()
        idle()
        assertEquals("true", shadowOf(hanging.get()).resultIntent.getStringExtra("RESULT_QUIT"))
        backToTheGame(game, started, hanging.get())
        // The game saves its state off the main thread, then finishes.
        repeat(100) { if (!game.get().isFinishing) { Thread.sleep(20); idle() } }
        assertTrue(game.get().isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(game.get()).resultCode)
    }

    @Test
    fun theRewardedWallClosesAfterItsCountdownOrAWatchedAd() {
        // These values select config 1, with the wall at 120 seconds and its close button after 2.
        Firebase.remoteConfig.setRemoteValue("lock_premium_config", "1")
        Firebase.remoteConfig.setRemoteValue("lock_premium_1_time", """{"time_to_banner":120,"time_to_close":2}""")
        Firebase.remoteConfig.fetchAndActivate()
        val game = play()
        val (started, hanging) = playToTheWall(game)
        assertEquals(1, started.intent.getIntExtra("EXTRA_TIER_DIALOG", -1))
        val wall = wall()
        val close = wall.findViewById<View>(R.id.btn_dismiss_hanging)
        assertEquals(View.GONE, close.visibility)
        assertStays(wall, hanging.get())
        // The countdown runs on a timer thread, in real time.
        repeat(200) { if (close.visibility != View.VISIBLE) { Thread.sleep(20); idle(0) } }
        assertEquals(View.VISIBLE, close.visibility)
        close.performClick()
        idle()
        assertEquals("true", shadowOf(hanging.get()).resultIntent.getStringExtra("RESULT_CLOSE_TIER_DIALOG"))
        backToTheGame(game, started, hanging.get())
        assertFalse(game.get().isFinishing)

        // Once the wall is closed the limit runs again, and another two minutes bring a second
        // wall.
        val (again, second) = playToTheWall(game)
        wall().findViewById<View>(R.id.btn_watch_ad).performClick()
        idle(4)
        val ad = wall()
        findButton(ad.window!!.decorView, "Close")!!.performClick()
        idle()
        assertEquals("true", shadowOf(second.get()).resultIntent.getStringExtra("RESULT_CLOSE_TIER_DIALOG"))
        backToTheGame(game, again, second.get())
    }

    @Test
    fun premiumBoughtFromTheWallClosesItAndStopsTheTimeLimit() {
        val game = play()
        val (started, hanging) = playToTheWall(game)
        wall().findViewById<View>(R.id.btn_paywall).performClick()
        // The wall is paused and stopped while the store is in front, and resumed after the
        // purchase.
        hanging.pause().stop()
        val store = Robolectric.buildActivity(StoreInGame::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val rows = store.findViewById<RecyclerView>(R.id.rv_subscription_list)
        awaitBackground { rows.findViewHolderForAdapterPosition(0) != null }
        // The next purchase is set to succeed, so tapping the first subscription row completes it
        // and finishes the store.
        BillingClient.approveNextPurchase()
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        assertTrue(store.isFinishing)

        hanging.restart().resume()
        idle()
        backToTheGame(game, started, hanging.get())
        shadowOf(game.get()).clearNextStartedActivities()
        // 130 seconds pass with no new wall and no countdown.
        idle(130)
        assertNull(shadowOf(game.get()).nextStartedActivityForResult)
        assertEquals(View.GONE, game.get().findViewById<View>(R.id.tv_hang_countdown).visibility)
    }
}
