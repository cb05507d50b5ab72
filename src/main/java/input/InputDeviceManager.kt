/*
 * Tracks connected physical gamepads through InputManager and keeps per-controller settings in
 * shared preferences. Both the enabled flag and the key bindings are stored under keys built from
 * the device descriptor, so a setting follows the controller rather than its changing device id.
 * The preferences are reached through dagger.Lazy, so they are first loaded on the first read or
 * write.
 */
package input

import android.content.Context
import android.content.SharedPreferences
import android.hardware.input.InputManager
import android.os.Handler
import android.os.Looper
import android.view.InputDevice
import androidx.core.content.edit
import dagger.Lazy
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map

/**
 * The game controllers plugged in. Those left enabled in the gamepad settings (all, by default) are the inputs the
 * game screen uses instead of its on-screen pads; a controller's buttons can be bound to other pad keys.
 */
class InputDeviceManager(context: Context, private val sharedPreferences: Lazy<SharedPreferences>) {
    private val inputManager = context.getSystemService(Context.INPUT_SERVICE) as InputManager

    /**
     * The game pads now, then again on every device change.
     */
    fun getGamePadsObservable(): Flow<List<InputDevice>> = callbackFlow {
        val listener = object : InputManager.InputDeviceListener {
            override fun onInputDeviceAdded(deviceId: Int) {
                trySend(getGamePads())
            }

            override fun onInputDeviceRemoved(deviceId: Int) {
                trySend(getGamePads())
            }

            override fun onInputDeviceChanged(deviceId: Int) {
                trySend(getGamePads())
            }
        }
        // The current pads go out before the listener is registered, so a collector gets a list at
        // once.
        trySend(getGamePads())
        // Callbacks run on the main thread's looper.
        inputManager.registerInputDeviceListener(listener, Handler(Looper.getMainLooper()))
        // The listener is unregistered when the collector stops, so it lives only as long as the
        // collection.
        awaitClose { inputManager.unregisterInputDeviceListener(listener) }
    }

    /**
     * The enabled flag is read on each emission, so toggling it shows after the next device change
     * or on a new collection.
     */
    fun enabledInputs(): Flow<List<InputDevice>> = getGamePadsObservable().map { pads -> pads.filter { isEnabled(it) } }

    fun isEnabled(device: InputDevice) = sharedPreferences.get().getBoolean(computeEnabledGamePadPreference(device), true)

    fun computeEnabledGamePadPreference(device: InputDevice) = "pref_key_gamepad_enabled_${device.descriptor}"

    /**
     * The pad key the controller's key sends: the bound one, else the key itself.
     */
    fun getBinding(device: InputDevice, keyCode: Int) =
        sharedPreferences.get().getInt(computeBindingPreference(device, keyCode), keyCode)

    fun setBinding(device: InputDevice, keyCode: Int, padKeyCode: Int) =
        sharedPreferences.get().edit { putInt(computeBindingPreference(device, keyCode), padKeyCode) }

    fun resetAllBindings() = sharedPreferences.get().edit {
        // Only binding keys start with BINDING_PREFIX; the enabled flags use another prefix and
        // survive the reset.
        sharedPreferences.get().all.keys.filter { it.startsWith(BINDING_PREFIX) }.forEach { remove(it) }
    }

    /**
     * Virtual devices are skipped, and the sources must hold every bit of SOURCE_GAMEPAD. The
     * infix and binds tighter than ==, so this reads (sources and SOURCE_GAMEPAD) ==
     * SOURCE_GAMEPAD.
     */
    fun isGamePad(device: InputDevice) =
        !device.isVirtual && device.sources and InputDevice.SOURCE_GAMEPAD == InputDevice.SOURCE_GAMEPAD

    /**
     * getDevice gives null for an id that vanished since getDeviceIds, and mapNotNull drops it.
     */
    private fun getGamePads() = InputDevice.getDeviceIds().toList().mapNotNull { InputDevice.getDevice(it) }.filter { isGamePad(it) }

    /**
     * For descriptor d and key code 96, this gives pref_key_gamepad_binding_d_96, and getBinding
     * falls back to 96 itself when that key is unset.
     */
    private fun computeBindingPreference(device: InputDevice, keyCode: Int) = "$BINDING_PREFIX${device.descriptor}_$keyCode"

    companion object {
        private const val BINDING_PREFIX = "pref_key_gamepad_binding_"
    }
}
