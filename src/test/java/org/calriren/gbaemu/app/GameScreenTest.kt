/*
 * Runs the game screen end to end under Robolectric. Each test goes through play(), which stores a
 * ROM in the library, taps its row on the main screen and builds GameActivity from the intent the
 * main screen started. The helpers reach the pads and the core view as the first child of their
 * containers. touch and tap feed synthetic MotionEvents into a pad and drain the main looper, so
 * the key and motion events the core recorded can be compared afterwards. rotate and
 * backgroundAndBack replay configuration and lifecycle changes on the same controller. The shared
 * AppPrefs carries the theme and premium state that a test sets before play().
 */
package org.calriren.gbaemu.app

import android.app.NotificationManager
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.input.InputManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.R
import app.prefs.AppPrefs
import com.google.android.gms.ads.AdView
import com.swordfish.lemuroid.lib.library.db.entity.Game
import org.calriren.gbaemu.app.mobile.feature.game.GameActivity
import org.calriren.gbaemu.app.mobile.feature.game.GameService
import org.calriren.gbaemu.app.mobile.feature.gamemenu.GameMenuActivity
import org.calriren.gbaemu.app.mobile.feature.home.HomeFragment
import org.calriren.gbaemu.app.mobile.feature.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowSensor
import pad.Pad
import retro.RetroGameView
import java.io.File
import java.time.Duration
import kotlin.math.sin

/** The game screen (issue 6): the core view, the pads and what they send, and what the screen shows around them. */
@RunWith(RobolectricTestRunner::class)
class GameScreenTest {

    /**
     * The Robolectric application for the running test; prefs, files and system services are all
     * taken from it.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Tests write theme or premium values here before play(), so the game screen reads them when
     * it is created.
     */
    private val prefs = AppPrefs.getInstance(app)

    /**
     * Runs the main-looper tasks that fall due within the next second of paused looper time;
     * anything posted with a longer delay stays queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Polls up to 400 times, about 20 seconds of wall time. The real sleep lets background threads
     * (database, IO dispatcher) make progress, and idle() then runs what they posted to the main
     * thread. The final assertTrue fails the test with the check's last result.
     */
    private fun eventually(check: () -> Boolean) {
        repeat(400) { if (check()) return; Thread.sleep(50); idle() }
        assertTrue(check())
    }

    /** A new user opens a game (a ROM in the library) from the main screen's list. */
    private fun play(): ActivityController<GameActivity> {
        // Writes a 64-byte ROM under filesDir/roms; mkdirs creates the roms folder first, so
        // writeBytes has a directory to write into.
        val rom = File(app.filesDir, "roms/game.gba").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(64)) }
        // setup() takes MainActivity through create, start and resume, so the home fragment and
        // its list exist before idle().
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        // The home screen is the primary navigation fragment inside the nav host, not a direct
        // child of the activity.
        val home = main.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as HomeFragment
        // The library's database refuses the main thread.
        val game = Game(fileName = rom.name, fileUri = Uri.fromFile(rom).toString(), title = "Game", systemId = "gba", lastIndexedAt = 1)
        // join() makes the insert finish before the list is polled, so the row can appear.
        Thread { home.retrogradeDatabase.gameDao().insert(game) }.apply { start(); join() }
        val list = home.recyclerView!!
        // The inserted game reaches the list asynchronously, so the test waits until row 0 has a
        // bound view holder before clicking it.
        eventually { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        var started: ShadowActivity.IntentForResult? = null
        // started is a var because the lambda assigns it; the loop ends on the first
        // started-for-result intent it sees.
        eventually { started = shadowOf(main.get()).nextStartedActivityForResult; started != null }
        assertEquals(GameActivity::class.java.name, started!!.intent.component!!.className)
        // Pauses and stops the main screen, as the game screen would when it covers it.
        main.pause().stop()
        // Clears what the main screen started, so the tests' nextStartedActivity and
        // nextStartedService calls see only what the game screen starts.
        shadowOf(app).clearNextStartedActivities()
        shadowOf(app).clearStartedServices()
        // The pads and their layout come after settings read on the IO dispatcher; the layout colours the divider.
        return Robolectric.buildActivity(GameActivity::class.java, started!!.intent).setup()
            .also { game -> eventually { game.get().findViewById<View>(R.id.hor_divider).background != null } }
    }

    /**
     * The pad is the container's first child; the cast fails the test if that child is some other
     * view.
     */
    private fun pad(activity: GameActivity, container: Int) = activity.findViewById<ViewGroup>(container).getChildAt(0) as Pad

    /**
     * The core view sits as the first child of the centre frame; later tests read its recorded
     * keyEvents and motionEvents.
     */
    private fun core(activity: GameActivity) = activity.findViewById<ViewGroup>(R.id.fl_game_center).getChildAt(0) as RetroGameView

    private fun visibility(activity: GameActivity, id: Int) = activity.findViewById<View>(id).visibility

    /** A finger on the pad at (x, y), as a touch screen sends it. */
    private fun touch(pad: Pad, action: Int, x: Float, y: Float) {
        // The down time and event time are equal, which is enough for single-pointer events with
        // no history.
        val time = SystemClock.uptimeMillis()
        // The event has meta state 0. idle() afterwards runs whatever the pad posted, so the core
        // has recorded the event before the test asserts.
        pad.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tap(pad: Pad, id: Int) {
        // bounds(id) is the control's rectangle for that key code or id; the !! fails the test if
        // the pad has no such control.
        val at = pad.bounds(id)!!
        touch(pad, MotionEvent.ACTION_DOWN, at.centerX(), at.centerY())
        touch(pad, MotionEvent.ACTION_UP, at.centerX(), at.centerY())
    }

    private fun rotate(controller: ActivityController<GameActivity>, orientation: Int) {
        // The qualifier switches the resources to land or port, and configurationChange then
        // delivers that configuration to the activity.
        RuntimeEnvironment.setQualifiers(if (orientation == Configuration.ORIENTATION_LANDSCAPE) "+land" else "+port")
        controller.configurationChange(Configuration(controller.get().resources.configuration))
        idle()
    }

    private fun backgroundAndBack(controller: ActivityController<GameActivity>) {
        // Leaving and returning with idle() between the steps lets work posted from onStop and
        // onStart run before the test asserts.
        controller.pause().stop()
        idle()
        controller.restart().resume()
        idle()
    }

    @Test
    fun padsDriveTheCoreInBothOrientations() {
        // The theme is set before play(), because the divider colour is taken from it when the
        // screen is built.
        prefs.selectedTheme = "toxik_green"
        val controller = play()
        val activity = controller.get()
        val core = core(activity)
        val left = pad(activity, R.id.touch_parent_left)
        val right = pad(activity, R.id.touch_parent_right)
        val divider = activity.findViewById<View>(R.id.hor_divider)
        assertEquals(View.VISIBLE, divider.visibility)
        // With toxik_green chosen, the divider is a ColorDrawable whose colour equals
        // R.color.theme_toxik_green.
        assertEquals(app.getColor(R.color.theme_toxik_green), (divider.background as ColorDrawable).color)

        tap(right, KeyEvent.KEYCODE_BUTTON_A)
        // The core records one (action, keyCode) pair per key event, so a single tap gives a down
        // pair followed by an up pair.
        assertEquals(listOf(KeyEvent.ACTION_DOWN to KeyEvent.KEYCODE_BUTTON_A, KeyEvent.ACTION_UP to KeyEvent.KEYCODE_BUTTON_A), core.keyEvents)

        // Id 0 on the left pad is the dial, and the same 0 appears as the first element of each
        // recorded motion Triple.
        val dial = left.bounds(0)!!
        touch(left, MotionEvent.ACTION_DOWN, dial.centerX(), dial.centerY())
        // The trace goes centre, then right edge, then release, giving (0, 0, 0), then x = 1 and y
        // = 0, then (0, 0, 0) again.
        touch(left, MotionEvent.ACTION_MOVE, dial.right, dial.centerY())
        touch(left, MotionEvent.ACTION_UP, dial.right, dial.centerY())
        assertEquals(listOf(Triple(0, 0f, 0f), Triple(0, 1f, 0f), Triple(0, 0f, 0f)), core.motionEvents)

        // Landscape hides the horizontal divider and shows the left vertical one; the wait covers
        // layout work posted after the change.
        rotate(controller, Configuration.ORIENTATION_LANDSCAPE)
        eventually { divider.visibility == View.GONE }
        assertEquals(View.VISIBLE, visibility(activity, R.id.ver_divider_left))
        val newRight = pad(activity, R.id.touch_parent_right)
        // Rotation builds a new pad, so the earlier pad reference must not be reused.
        assertNotSame(right, newRight)
        tap(newRight, KeyEvent.KEYCODE_BUTTON_B)
        // The core captured before rotation still records B, so the same core view keeps receiving
        // the new pads' keys.
        assertEquals(KeyEvent.ACTION_UP to KeyEvent.KEYCODE_BUTTON_B, core.keyEvents.last())
    }

    @Test
    fun anExternalControllerHidesThePadsGivesTheCoreTheScreenAndOpensTheMenuWithMode() {
        // The device has gamepad and joystick sources and is marked external, with id 7.
        val gamepad = InputDevice.Builder().setId(7).setName("Gamepad").setDescriptor("gamepad-7")
            .setSources(InputDevice.SOURCE_GAMEPAD or InputDevice.SOURCE_JOYSTICK).setExternal(true).build()
        // The device is registered before play(), so the game screen finds it while the screen is
        // being set up.
        shadowOf(app.getSystemService(InputManager::class.java)).addInputDevice(gamepad)
        val activity = play().get()

        assertEquals(View.GONE, visibility(activity, R.id.touch_parent_left))
        assertEquals(View.GONE, visibility(activity, R.id.touch_parent_right))
        assertEquals(View.GONE, visibility(activity, R.id.hor_divider))
        val params = activity.findViewById<View>(R.id.fl_game_center).layoutParams as ConstraintLayout.LayoutParams
        val parent = ConstraintLayout.LayoutParams.PARENT_ID
        // With the pads gone, the core frame is constrained to the parent on all four sides and so
        // fills the screen.
        assertEquals(listOf(parent, parent, parent, parent), listOf(params.topToTop, params.bottomToBottom, params.leftToLeft, params.rightToRight))

        // The controller's MODE opens the game menu, as the pads' does.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_MODE).also { shadowOf(it).setDevice(gamepad) })
        idle()
        // MODE from the gamepad starts an activity for result with request code 100, the same code
        // the pads' menu button uses in the last test.
        assertEquals(100, shadowOf(activity).nextStartedActivityForResult.requestCode)
    }

    @Test
    fun tiltingMovesTheChosenStickUntilTheGameIsLeft() {
        // The game rotation vector sensor is added before play(), so the screen can register on it
        // once tilting is chosen.
        val sensorManager = shadowOf(app.getSystemService(SensorManager::class.java))
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_GAME_ROTATION_VECTOR)
        sensorManager.addSensor(sensor)
        val controller = play()
        val activity = controller.get()
        val core = core(activity)
        // Nothing listens to the sensor until a stick is chosen for tilting.
        assertTrue(sensorManager.listeners.isEmpty())

        // Three taps on the d-pad choose it for tilting.
        repeat(3) { tap(pad(activity, R.id.touch_parent_left), 0) }
        // Exactly one listener is registered after the third tap.
        assertEquals(1, sensorManager.listeners.size)

        // The first readings set the device's rest position; then a roll of 30 degrees (a rotation
        // vector of sin(15°) about y) pushes the d-pad right.
        core.motionEvents.clear()
        repeat(6) { sensorManager.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, floatArrayOf(0f, 0f, 0f)).build()) }
        // sin(15°) is about 0.259 on the y component; the expected result is a full right push on
        // the d-pad, (0, 1, 0).
        val roll = floatArrayOf(0f, sin(Math.toRadians(15.0)).toFloat(), 0f)
        sensorManager.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, roll).build())
        idle()
        assertEquals(Triple(0, 1f, 0f), core.motionEvents.last())

        controller.pause()
        // Pausing the screen removes the sensor listener.
        assertTrue(sensorManager.listeners.isEmpty())
    }

    @Test
    fun theGameRunsInAForegroundServiceWithItsNotification() {
        val controller = play()
        // play() cleared the services started earlier, so this is the service the game screen
        // started.
        val started = shadowOf(app).nextStartedService
        assertEquals(GameService::class.java.name, started.component!!.className)
        // The service is built from the recorded intent, because the shadow only records
        // startService; startCommand passes flags 0 and start id 1.
        val service = Robolectric.buildService(GameService::class.java, started).create().startCommand(0, 1).get()
        // The service calls startForeground with notification id 3, and that is the only active
        // notification.
        assertEquals(3, shadowOf(service).lastForegroundNotificationId)
        val notifications = app.getSystemService(NotificationManager::class.java)
        assertEquals(listOf(3), shadowOf(notifications).activeNotifications.map { it.id })

        controller.pause().stop().destroy()
        // Destroying the game screen stops the service, which the shadow only records.
        assertEquals(GameService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        // onDestroy is called by hand for that reason; after it, no notification is left.
        service.onDestroy()
        assertTrue(shadowOf(notifications).activeNotifications.isEmpty())
    }

    @Test
    fun aNewUserSeesTheBannerAndThePromptAndTheStoreOnComingBack() {
        val controller = play()
        val activity = controller.get()
        // No premium tokens are stored, so the screen is built for a non-premium user.
        assertFalse(prefs.isPremium())
        assertEquals(View.VISIBLE, visibility(activity, R.id.layout_ad_banner))
        // The banner wrapper holds an AdView found by view id 101.
        assertTrue(activity.findViewById<ViewGroup>(R.id.banner_ad_wrapper).findViewById<View>(101) is AdView)
        assertEquals(View.VISIBLE, visibility(activity, R.id.wrapper_get_prem))

        // The banner is hidden in landscape and shown again in portrait.
        rotate(controller, Configuration.ORIENTATION_LANDSCAPE)
        assertEquals(View.GONE, visibility(activity, R.id.layout_ad_banner))
        rotate(controller, Configuration.ORIENTATION_PORTRAIT)
        assertEquals(View.VISIBLE, visibility(activity, R.id.layout_ad_banner))

        activity.findViewById<View>(R.id.wrapper_get_prem).performClick()
        // The premium prompt opens the store with store_condition "Game Bottom".
        assertEquals("Game Bottom", shadowOf(activity).nextStartedActivity.getStringExtra("store_condition"))
        backgroundAndBack(controller)
        // The first return from the background starts nothing.
        assertNull(shadowOf(activity).nextStartedActivity)

        backgroundAndBack(controller)
        // The second return opens the store with store_condition "Resume", and the user is still
        // not premium.
        assertEquals("Resume", shadowOf(activity).nextStartedActivity.getStringExtra("store_condition"))
        assertFalse(prefs.isPremium())
    }

    @Test
    fun aPremiumUserSeesNoBannerNorPromptNorStore() {
        // Tokens are saved before play(), so the screen is built for a premium user.
        prefs.savePremiumTokens("inapp-token", "")
        val controller = play()
        val activity = controller.get()
        assertEquals(View.GONE, visibility(activity, R.id.layout_ad_banner))
        assertEquals(View.GONE, visibility(activity, R.id.wrapper_get_prem))
        backgroundAndBack(controller)
        // Coming back from the background does not open the store for this user.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun theMenuButtonOpensTheGameMenu() {
        val activity = play().get()
        // The right pad carries a MODE control; tapping it opens GameMenuActivity for result with
        // request code 100.
        tap(pad(activity, R.id.touch_parent_right), KeyEvent.KEYCODE_BUTTON_MODE)
        val menu = shadowOf(activity).nextStartedActivityForResult
        assertEquals(GameMenuActivity::class.java.name, menu.intent.component!!.className)
        assertEquals(100, menu.requestCode)
    }
}
