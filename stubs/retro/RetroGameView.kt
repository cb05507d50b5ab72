// Stand-in for the emulator core's view (a libretro core running the game on a GL surface): a plain black view.
// It takes the game's ROM, save memory and state to resume from, its options and cheat codes, keeps the key and
// motion events it is sent where a test can read them, and saves and loads its state (the keys held and the axes'
// values) as bytes; a reset clears that state. It runs and renders nothing of a game.
package retro

import android.content.Context
import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File

class RetroGameView(context: Context) : View(context) {
    /** Every key event sent, as (action, key code). */
    val keyEvents = mutableListOf<Pair<Int, Int>>()

    /** Every motion event sent, as (source, x, y). */
    val motionEvents = mutableListOf<Triple<Int, Float, Float>>()

    var rom: File? = null
        private set

    /** The options' values, by key, and the cheat codes applied. */
    val variables = mutableMapOf<String, String>()
    val cheats = mutableListOf<String>()

    private val pressedKeys = sortedSetOf<Int>()
    private val axes = FloatArray(6)
    private var saveRAM = ByteArray(0)

    init {
        setBackgroundColor(Color.BLACK)
    }

    fun loadGame(rom: File, saveRAM: ByteArray?, state: ByteArray?) {
        this.rom = rom
        this.saveRAM = saveRAM ?: ByteArray(0)
        state?.let { unserializeState(it) }
    }

    fun updateVariables(values: Map<String, String>) {
        variables += values
    }

    fun setCheats(codes: List<String>) {
        cheats.clear()
        cheats += codes
    }

    fun reset() {
        pressedKeys.clear()
        axes.fill(0f)
    }

    fun sendKeyEvent(action: Int, keyCode: Int) {
        keyEvents += action to keyCode
        if (action == KeyEvent.ACTION_DOWN) pressedKeys += keyCode else pressedKeys -= keyCode
    }

    /** Source 0 is the d-pad, 1 the left stick, 2 the right stick. */
    fun sendMotionEvent(source: Int, x: Float, y: Float) {
        motionEvents += Triple(source, x, y)
        axes[source * 2] = x
        axes[source * 2 + 1] = y
    }

    fun serializeState(): ByteArray {
        val bytes = ByteArrayOutputStream()
        DataOutputStream(bytes).use { out ->
            out.writeInt(pressedKeys.size)
            pressedKeys.forEach { out.writeInt(it) }
            axes.forEach { out.writeFloat(it) }
        }
        return bytes.toByteArray()
    }

    fun unserializeState(state: ByteArray): Boolean = runCatching {
        DataInputStream(state.inputStream()).use { input ->
            val keys = List(input.readInt()) { input.readInt() }
            val values = FloatArray(axes.size) { input.readFloat() }
            pressedKeys.clear()
            pressedKeys += keys
            values.copyInto(axes)
        }
    }.isSuccess

    /** The save memory; this core writes none of its own, so it is what was loaded. */
    fun serializeSRAM(): ByteArray = saveRAM

    /** An option the core offers, with the values it takes, the first being its default. */
    class Option(val key: String, val values: List<String>)

    companion object {
        val OPTIONS = listOf(Option("frameskip", listOf("0", "1", "2")), Option("skip_bios", listOf("disabled", "enabled")))
    }
}
