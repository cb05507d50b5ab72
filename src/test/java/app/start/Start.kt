package app.start

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import java.io.File
import java.time.Duration
import java.io.FileOutputStream
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start under Robolectric (README): not a test, surefire's default includes don't match its name.
 *
 *   mvn -q test -Dtest=Start [-Dactivity=<class> [-Dextras=key=value,...]] [-Dtap=<id name or text>,...] [-Dout=<png>]
 *
 * Boots as a device would: the manifest's Application, then its LAUNCHER activity (or the named one, with string
 * extras), then each activity that one starts, until no more start. Each tap clicks the view with that id name or
 * that text and follows the activities it starts. Prints the resumed activity and the text on screen, and writes
 * the screen to a PNG where Robolectric has native graphics for this machine.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Start {

    private val controllers = mutableListOf<ActivityController<out Activity>>()

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The manifest's content providers, which the system creates with the process.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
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
        idle()
        if (!controller.get().isFinishing) controller.get().window.decorView.let { texts(it) }
        follow()
    }

    /** Starts, in turn, every activity that the screens asked for. */
    private fun follow() {
        idle()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return
        if (next.component == null) { println("start: leaves the app: $next"); return }
        controllers.lastOrNull()?.let { front ->
            if (!front.get().isFinishing) front.pause().stop()
            // As the system does for a stopped activity, its window is hidden.
            front.get().window.decorView.visibility = View.INVISIBLE
        }
        launch(next)
    }

    private fun tap(target: String) {
        val view = roots().asReversed().firstNotNullOfOrNull { find(it, target) }
            ?: error("tap: no view with id or text '$target' on screen")
        println("tap: $target")
        // A person takes a moment between taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        follow()
    }

    private fun find(view: View, target: String): View? {
        if (!view.isShown) return null
        val id = if (view.id ushr 24 == 0x7f) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        if (id == target || (view is TextView && view.text.toString() == target)) {
            var v: View? = view
            while (v != null && !v.isClickable) v = v.parent as? View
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

    private fun texts(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i))
    }

    /** The windows on screen, bottom first: the activity's, then its dialogs. */
    private fun roots(): List<View> {
        val global = WindowManagerGlobal.getInstance()
        return global.viewRootNames.mapNotNull { global.getRootView(it) }.filter { it.isShown }
    }

    private fun idle() {
        repeat(3) { shadowOf(Looper.getMainLooper()).idle() }
    }

    private fun nativeLibrary(): String {
        val arch = when (val a = System.getProperty("os.arch")) { "amd64", "x86_64" -> "x86_64"; "aarch64", "arm64" -> "aarch64"; else -> a }
        return "native/linux/$arch/librobolectric-nativeruntime.so"
    }
}
