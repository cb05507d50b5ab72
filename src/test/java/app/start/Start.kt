package app.start

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.ContentProvider
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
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
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.AdapterView
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.room.Room
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase
import java.io.File
import java.time.Duration
import java.io.FileOutputStream
import java.io.Serializable
import org.calriren.gbaemu.app.mobile.feature.gamemenu.GameMenuCoreOption
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSensor
import retro.RetroGameView
import kotlin.math.sin

/**
 * The app's start under Robolectric (README): not a test, surefire's default includes don't match its name.
 *
 *   mvn -q test -Dtest=Start [-Dactivity=<class> [-Dextras=key=value,...]] [-Dtap=<id name or text>,...]
 *       [-Danswer=<uri>,...] [-Dalone] [-Dgamepad] [-Dremote.<key>=<value>] [-Dconsent] [-DadPaysMicros=<n>]
 *       [-Dout=<png>]
 *
 * Boots as a device would: the manifest's Application, then its LAUNCHER activity (or the named one, with string
 * extras), then each activity and service that one starts, until no more start. Each tap clicks the view (or Compose
 * entry) with that id name or that text and follows the activities it starts; a view that takes no clicks (a pad) is
 * touched at its centre, at `name@x:y` (fractions of its width and height), or N times quickly at `name*N`; a list's
 * row is picked through its list; `name=text` types into that field; an id name that no view has picks that
 * options-menu item. Tap words: `back` (the back key), `key:<name>` (that key, `key:MENU`; the controller's with
 * `-Dgamepad`), `scroll`, `wait:<seconds>`, `sleep:<seconds>` (real time too), `recreate` (as a rotation would), `away`
 * (to the background and back), `tilt:<degrees>` (the device rolled), `open:<class>[#<action>]?key=value&...` (another
 * app starts that activity, or the system that service: a push) and `work:<class>` (that worker is enqueued); a shown
 * notification's action is tapped by its title. An activity that finishes hands its result to the one below, which
 * comes back to the front. An activity of another app started for a result (a file or folder picker) is answered with
 * the next `answer` uri as a person would pick it (this machine's files are the device's documents, see Documents);
 * without one, the app is left there. With `-Dalone` the device has no other app, and starting one fails as it does
 * there; with `-Dgamepad` an external controller is plugged in; `-Dremote.<key>` gives Firebase's remote value of that
 * key, `-Dconsent` a region that asks for ad consent, `-DadPaysMicros` what each ad pays. Prints each notification as
 * it is shown, then the resumed activity, the text on screen, the notifications left and the app's log, and writes the
 * screen to a PNG where Robolectric has native graphics for this machine.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Start {

    private val controllers = mutableListOf<ActivityController<out Activity>>()
    private val startedBy = mutableMapOf<Activity, Intent>()
    private val services = mutableMapOf<String, ServiceController<out Service>>()
    private val sensor = ShadowSensor.newInstance(Sensor.TYPE_GAME_ROTATION_VECTOR)
    private val seen = mutableSetOf<String>()
    private val gamepad = System.getProperty("gamepad")?.let {
        InputDevice.Builder().setId(7).setName("Gamepad").setDescriptor("gamepad-7").setExternal(true)
            .setSources(InputDevice.SOURCE_GAMEPAD or InputDevice.SOURCE_JOYSTICK).build()
    }
    private val answers = System.getProperty("answer").orEmpty().split(',').filter { it.isNotBlank() }.toMutableList()

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The manifest's content providers, which the system creates with the process.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
        if (System.getProperty("alone") != null) shadowOf(app).checkActivities(true)
        // The device's motion sensor, and with -Dgamepad an external game controller plugged in.
        shadowOf(app.getSystemService(SensorManager::class.java)).addSensor(sensor)
        gamepad?.let { shadowOf(app.getSystemService(InputManager::class.java)).addInputDevice(it) }
        // -Dremote.<key>=<value>: what Firebase's servers answer for that key (the time limit's own times stay as
        // shipped); -Dconsent: the law of the user's region asks for ad consent; -DadPaysMicros: what each ad pays.
        System.getProperties().stringPropertyNames().filter { it.startsWith("remote.") }.forEach {
            require(!it.startsWith("remote.lock_premium_") || it == "remote.lock_premium_config") {
                "$it stays as shipped"
            }
            FirebaseRemoteConfig.getInstance().setRemoteValue(it.removePrefix("remote."), System.getProperty(it))
        }
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        UserMessagingPlatform.getConsentInformation(app).setConsentFormRequired(System.getProperty("consent") != null)
        MobileAds.setPaidValueMicros(System.getProperty("adPaysMicros")?.toLong() ?: 0)
        // The device's documents provider, which serves what the pickers answer (Documents).
        Robolectric.setupContentProvider(Documents::class.java, Documents.AUTHORITY)
        val name = System.getProperty("activity")
        val intent = if (name.isNullOrEmpty()) {
            app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        } else {
            Intent(app, Class.forName(name)).apply {
                System.getProperty("extras").orEmpty().split(',').filter { '=' in it }
                    .forEach { putExtra(it.substringBefore('='), it.substringAfter('=')) }
            }
        }
        launch(intent)
        System.getProperty("tap").orEmpty().split(',').filter { it.isNotBlank() }.forEach { tap(it.trim()) }
        report()
    }

    private fun launch(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        println("start: ${cls.name}")
        val controller = Robolectric.buildActivity(cls, intent).create()
        // As on a device, an activity that finishes in onCreate is never started or shown.
        if (!controller.get().isFinishing) controller.start().postCreate(null).resume().visible()
        controllers += controller
        startedBy[controller.get()] = intent
        idle()
        if (!controller.get().isFinishing) controller.get().window.decorView.let { texts(it) }
        follow()
    }

    /** Starts, in turn, every activity that the screens asked for. */
    private fun follow() {
        idle()
        back()
        services()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return
        if (next.component?.packageName != RuntimeEnvironment.getApplication().packageName) {
            val front = controllers.lastOrNull { !it.get().isFinishing }?.get()
            if (answers.isEmpty() || front == null) { println("start: leaves the app: $next"); return }
            val uri = Uri.parse(answers.removeAt(0))
            println("start: $next answered with $uri")
            shadowOf(front).receiveResult(next, Activity.RESULT_OK, Intent().setData(uri))
            return follow()
        }
        controllers.lastOrNull()?.let { front ->
            if (!front.get().isFinishing) front.pause().stop()
            // As the system does for a stopped activity, its window is hidden.
            front.get().window.decorView.visibility = View.INVISIBLE
        }
        launch(next)
    }

    /** Runs the services the app started, and ends those it stopped, as the system would. */
    private fun services() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        generateSequence { app.nextStartedService }.forEach {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(it.component!!.className) as Class<Service>
            services.getOrPut(cls.name) { Robolectric.buildService(cls, it).create() }.startCommand(0, 1)
        }
        generateSequence { app.nextStoppedService }.forEach { services.remove(it.component!!.className)?.destroy() }
        idle()
    }

    /** Brings back the activity below each one that finished, handing it the result. */
    private fun back() {
        while (controllers.size > 1 && controllers.last().get().isFinishing) {
            val finished = controllers.removeAt(controllers.size - 1)
            val done = finished.get()
            // As the system does, a finished activity is stopped, destroyed and its window taken away.
            done.window.decorView.visibility = View.GONE
            finished.pause().stop().destroy()
            val front = controllers.last()
            if (front.get().isFinishing) continue
            val result = shadowOf(done)
            println("start: back to ${front.get().javaClass.name} (result ${result.resultCode})")
            runCatching { shadowOf(front.get()).receiveResult(startedBy[done], result.resultCode, result.resultIntent) }
            front.get().window.decorView.visibility = View.VISIBLE
            front.restart().resume()
            idle()
        }
    }

    private fun tap(target: String) {
        println("tap: $target")
        // A person takes a moment between taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        if (target.startsWith("wait:")) return waitOn(target.substringAfter(':').toLong())
        if (target.startsWith("sleep:")) {
            // Real time passes too, for what counts on a timer thread (the rewarded wall's countdown).
            repeat(target.substringAfter(':').toInt() * 5) {
                Thread.sleep(200)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            }
            return follow()
        }
        if (target.startsWith("tilt:")) {
            // The device held still, then rolled by that many degrees (a rotation vector about y).
            val sensors = shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java))
            val roll = sin(Math.toRadians(target.substringAfter(':').toDouble() / 2)).toFloat()
            (List(6) { 0f } + roll).forEach {
                sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, floatArrayOf(0f, it, 0f)).build())
            }
            return follow()
        }
        if (target == "back" || target.startsWith("key:")) {
            // `key:MENU`: that key of the remote, or with -Dgamepad of the controller (`key:BUTTON_X`).
            val code = if (target == "back") KeyEvent.KEYCODE_BACK
                else KeyEvent.keyCodeFromString("KEYCODE_${target.substringAfter(':')}")
            val root = roots().last()
            listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach {
                val key = KeyEvent(it, code)
                if (target != "back") gamepad?.let { pad -> shadowOf(key).setDevice(pad) }
                root.dispatchKeyEvent(key)
            }
            return follow()
        }
        if (target == "scroll") return scroll(roots().last())
        val front = controllers.last { !it.get().isFinishing }
        if (target.startsWith("open:") || target.startsWith("work:")) return startByName(target)
        if (target == "away") {
            // The app goes to the background and is brought back, as with the home key and the recents list.
            front.pause().stop()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            front.restart().resume()
            return follow()
        }
        if (target == "recreate") {
            val intent = startedBy[front.get()]
            front.recreate()
            intent?.let { startedBy[front.get()] = it }
            return follow()
        }
        val name = target.substringBefore('@').substringBefore('=').substringBefore('*')
        val view = roots().asReversed().firstNotNullOfOrNull { find(it, name) }
        val menuItem = runCatching { app.R.id::class.java.getField(name).getInt(null) }.getOrDefault(0)
        // A shown notification's action (its Cancel), as pulled down from the status bar; a Compose entry.
        val action = notifications().flatMap { it.actions.orEmpty().asList() }.firstOrNull { it.title == name }
        val entry = compose(name)
        when {
            view == null && menuItem != 0 -> shadowOf(front.get()).clickMenuItem(menuItem)
            view == null && action != null -> action.actionIntent.send()
            view == null && entry != null -> entry.config[SemanticsActions.OnClick].action!!.invoke()
            view == null -> error("tap: no view with id or text '$name' on screen")
            '=' in target -> (view as TextView).setText(target.substringAfter('='))
            // A list's row, as in a list dialog, is picked through its list.
            view.parent is AdapterView<*> -> (view.parent as AdapterView<*>).let { list ->
                list.getPositionForView(view).let { list.performItemClick(view, it, list.getItemIdAtPosition(it)) }
            }
            view.isClickable && '@' !in target && '*' !in target -> view.performClick()
            else -> touch(view, target)
        }
        follow()
    }

    private fun touch(view: View, target: String) {
        // `name*3`: three quick touches, as a person taps twice or thrice.
        repeat(target.substringAfter('*', "1").toInt()) {
            val at = target.substringBefore('*').substringAfter('@', "0.5:0.5").split(':').map { it.toFloat() }
            val x = view.width * at[0]
            val y = view.height * at[1]
            val time = SystemClock.uptimeMillis()
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
                view.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), it, x, y, 0))
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
        }
    }

    /** `wait:<seconds>`: the screen in front runs on that long (a game's time limit), then what it started is followed. */
    private fun waitOn(seconds: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        follow()
    }

    /**
     * `open:<class>[#<action>]?key=value&...`: another app (a shortcut, a launcher) starts that activity with string
     * extras (`game:<file uri>`: that game of the library; `options:` the core's options), or the system that
     * service (Firebase's push: its action and extras);
     * `work:<class>`: that worker is enqueued, as its starter would, and its end printed.
     */
    private fun startByName(target: String) {
        val app = RuntimeEnvironment.getApplication()
        val name = target.substringAfter(':').substringBefore('?')
        if (target.startsWith("open:")) {
            val cls = Class.forName(name.substringBefore('#'))
            val intent = Intent(app, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).apply {
                if ('#' in name) action = name.substringAfter('#')
                target.substringAfter('?', "").split('&').filter { '=' in it }
                    .forEach { putExtra(it.substringBefore('='), extra(it.substringAfter('='))) }
            }
            if (Service::class.java.isAssignableFrom(cls)) app.startService(intent) else app.startActivity(intent)
            return follow()
        }
        @Suppress("UNCHECKED_CAST")
        val request = OneTimeWorkRequest.Builder(Class.forName(name) as Class<ListenableWorker>).build()
        val work = WorkManager.getInstance(app)
        work.enqueue(request)
        repeat(50) { if (work.getWorkInfoById(request.id).get()?.state?.isFinished != true) idle() }
        println("work: $name ${work.getWorkInfoById(request.id).get()?.state}")
        follow()
    }

    /**
     * An extra `game:<file uri>` is that game of the library, handed on whole as the app hands it to its game screen;
     * `options:` the core's options at their first values, as a game screen hands them to its menu.
     */
    private fun extra(value: String): Serializable {
        if (value == "options:") return ArrayList(RetroGameView.OPTIONS.map { GameMenuCoreOption(it.key, it.values.first(), it.values) })
        if (!value.startsWith("game:")) return value
        val app = RuntimeEnvironment.getApplication()
        val library = Room.databaseBuilder(app, RetrogradeDatabase::class.java, "retrograde").allowMainThreadQueries().build()
        return library.gameDao().selectByFileUri(value.removePrefix("game:"))!!.also { library.close() }
    }

    /** Scrolls the lists and scrolling views in the front window down by most of their height, as a swipe up would. */
    private fun scroll(view: View) {
        if (!view.isShown) return
        if (view.canScrollVertically(1)) view.scrollBy(0, view.height * 3 / 4)
        else if (view is ViewGroup) for (i in 0 until view.childCount) scroll(view.getChildAt(i))
        idle()
    }

    private fun find(view: View, target: String): View? {
        if (!view.isShown) return null
        val id = if (view.id ushr 24 == 0x7f) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        if (id == target || (view is TextView && view.text.toString() == target)) {
            // A label is clicked through the row or button that holds it.
            var v: View? = view
            if (id != target) while (v != null && !v.isClickable && v.parent !is AdapterView<*>) v = v.parent as? View
            return v ?: view
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), target)?.let { return it }
        return null
    }

    private fun report() {
        idle()
        val resumed = controllers.lastOrNull { !it.get().isFinishing }?.get()
        println("screen: ${resumed?.javaClass?.name}")
        roots().forEach { texts(it) }
        notifications().forEach { println("notification: ${it.extras.getCharSequence(Notification.EXTRA_TITLE)} ${it.extras.getCharSequence(Notification.EXTRA_TEXT) ?: ""}") }
        ShadowLog.getLogsForTag("AppLogger").forEach { println("log: ${it.msg}") }
        FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).events
            .forEach { println("analytics: ${it.first} ${it.second}") }
        val out = File(System.getProperty("out") ?: "target/screenshots/${resumed?.javaClass?.simpleName ?: "screen"}.png")
        if (javaClass.classLoader.getResource(nativeLibrary()) == null) {
            println("png: none, Robolectric has no native graphics for this machine")
            return
        }
        val roots = roots()
        val width = roots.maxOf { it.width }.coerceAtLeast(1)
        val height = roots.maxOf { it.height }.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        roots.forEach { root ->
            val at = IntArray(2).also { root.getLocationOnScreen(it) }
            canvas.save(); canvas.translate(at[0].toFloat(), at[1].toFloat()); root.draw(canvas); canvas.restore()
        }
        out.absoluteFile.parentFile.mkdirs()
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("png: ${out.absolutePath}")
    }

    /** Compose's semantics nodes under a view; their texts are what Compose draws. */
    private fun nodes(view: View): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return (view as? RootForTest)?.let { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { nodes(group.getChildAt(it)) } }
            ?: emptyList()
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** The node that takes clicks for the Compose entry with that text. */
    private fun compose(text: String) = roots().asReversed().flatMap { nodes(it) }.firstOrNull { text in it.texts() }
        ?.let { generateSequence(it) { node -> node.parent }.firstOrNull { SemanticsActions.OnClick in it.config } }

    private fun texts(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is RootForTest) nodes(view).flatMap { it.texts() }.forEach { println("  $it") }
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i))
    }

    /** The windows on screen, bottom first: the activity's, then its dialogs. */
    private fun roots(): List<View> {
        val global = WindowManagerGlobal.getInstance()
        // An activity's own window lies under its dialogs, even those shown before it was added; a finished
        // activity's windows are gone.
        return global.viewRootNames.mapNotNull { global.getRootView(it) }
            .filter { it.isShown && owner(it.context)?.isFinishing != true }
            .sortedBy { (it.layoutParams as? WindowManager.LayoutParams)?.type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION }
    }

    private fun owner(context: Context): Activity? =
        context as? Activity ?: (context as? ContextWrapper)?.baseContext?.let { owner(it) }

    private fun idle() {
        // The app's background work (database reads, the library scan) gets its moment too, as on a device.
        repeat(3) { shadowOf(Looper.getMainLooper()).idle(); shown(); Thread.sleep(200) }
        shadowOf(Looper.getMainLooper()).idle()
        shown()
    }

    private fun notifications() =
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications

    /** Prints each notification as it appears, a progress one that is gone by the end of a step included. */
    private fun shown() = notifications().map { "${it.extras.getCharSequence(Notification.EXTRA_TITLE)}" }
        .forEach { if (seen.add(it)) println("shown: $it") }

    private fun nativeLibrary(): String {
        val arch = when (val a = System.getProperty("os.arch")) { "amd64", "x86_64" -> "x86_64"; "aarch64", "arm64" -> "aarch64"; else -> a }
        return "native/linux/$arch/librobolectric-nativeruntime.so"
    }
}
