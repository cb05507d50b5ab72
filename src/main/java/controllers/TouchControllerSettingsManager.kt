/*
 * Reads and writes four float settings in shared preferences on the IO dispatcher. Keys are built
 * from the controller id, the orientation and the setting name. Missing keys fall back to the
 * companion defaults, so a fresh install reads scale 0.5 with zero rotation and margins.
 */
package controllers

import android.content.Context
import androidx.core.content.edit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import storage.PreferencesHolder

/**
 * The size, rotation and margins of the on-screen pads, stored per touch controller and orientation.
 * Each value is a fraction from 0 to 1 that the game screen maps onto its own range.
 */
class TouchControllerSettingsManager(
    context: Context,
    private val touchControllerId: String,
    private val sharedPreferences: PreferencesHolder,
    private val orientation: Orientation,
) {
    enum class Orientation { PORTRAIT, LANDSCAPE }

    data class Settings(
        val scale: Float = DEFAULT_SCALE,
        val rotation: Float = DEFAULT_ROTATION,
        val marginX: Float = DEFAULT_MARGIN_X,
        val marginY: Float = DEFAULT_MARGIN_Y,
    )

    /**
     * Each key is read on its own; a key stored under another type makes getFloat throw
     * ClassCastException.
     */
    suspend fun retrieveSettings(): Settings = withContext(Dispatchers.IO) {
        val prefs = sharedPreferences.get()
        Settings(
            prefs.getFloat(getPreferenceKey("scale"), DEFAULT_SCALE),
            prefs.getFloat(getPreferenceKey("rotation"), DEFAULT_ROTATION),
            prefs.getFloat(getPreferenceKey("margin_x"), DEFAULT_MARGIN_X),
            prefs.getFloat(getPreferenceKey("margin_y"), DEFAULT_MARGIN_Y),
        )
    }

    /**
     * core-ktx edit applies by default, so the write reaches disk asynchronously and may land
     * after this returns.
     */
    suspend fun storeSettings(settings: Settings) = withContext(Dispatchers.IO) {
        sharedPreferences.get().edit {
            putFloat(getPreferenceKey("scale"), settings.scale)
            putFloat(getPreferenceKey("rotation"), settings.rotation)
            putFloat(getPreferenceKey("margin_x"), settings.marginX)
            putFloat(getPreferenceKey("margin_y"), settings.marginY)
        }
    }

    /**
     * Example: id "gba" in landscape gives touch_controller_gba_LANDSCAPE_scale, so each
     * orientation keeps its own values.
     */
    private fun getPreferenceKey(name: String) = "touch_controller_${touchControllerId}_${orientation.name}_$name"

    companion object {
        const val DEFAULT_SCALE = 0.5f
        const val DEFAULT_ROTATION = 0.0f
        const val DEFAULT_MARGIN_X = 0.0f
        const val DEFAULT_MARGIN_Y = 0.0f
    }
}
