/*
 * Turns game rotation vector readings into a two-axis tilt value in [-1, 1], published as [roll,
 * -pitch] on a StateFlow. The two flags shouldRun and isAllowedToRun decide whether the sensor
 * listener is registered. The first readings after a start calibrate a neutral baseline, and later
 * readings are measured against it. Each offset is reduced by a dead zone and divided by the
 * sensitivity angle. Turning shouldRun off clears the calibration, while only disallowing pauses
 * the listener and keeps the baseline.
 */
package app.tilt

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.Surface
import android.view.WindowManager
import logging.AppLogger
import mathutils.linearInterpolation as interpolate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.sign
import kotlin.properties.Delegates

class TiltController(
    context: Context
) : SensorEventListener {

    companion object {
        /**
         * These are the two ends of the angle that gives full deflection, and setTiltSensitivity
         * interpolates between them.
         */
        private val maxSensitivityAngle = Math.toRadians(20.0).toFloat()
        private val minSensitivityAngle = Math.toRadians(2.5).toFloat()
    }

    private val sensorManager =
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val display =
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay

    /**
     * Holds [roll, pitch] pairs gathered while the baseline is still null.
     */
    private val samples = mutableListOf<FloatArray>()
    /**
     * Stays null until calibration has finished and a later reading arrives.
     */
    private val tiltState = MutableStateFlow<FloatArray?>(null)

    /**
     * These buffers are reused on every sensor event so that no new arrays are allocated.
     */
    private val rotationMatrix = FloatArray(9)
    private val remappedMatrix = FloatArray(9)
    private val orientation = FloatArray(3)

    private var maxAngle: Float = maxSensitivityAngle
    /**
     * Always 10% of maxAngle, and setTiltSensitivity recomputes both.
     */
    private var deadZone: Float = maxAngle * 0.1f

    /**
     * A null value means calibration is still in progress.
     */
    private var baseline: FloatArray? = null

    /**
     * Each flag re-evaluates registration only when its value actually changes.
     */
    var shouldRun by Delegates.observable(false) { _, old, new ->
        if (old != new) updateRegistration()
    }
    var isAllowedToRun by Delegates.observable(false) { _, old, new ->
        if (old != new) updateRegistration()
    }

    val tiltFlow: StateFlow<FloatArray?>
        get() = tiltState.asStateFlow()

    init {
        setTiltSensitivity(0.5f)
    }

    private fun Float.applyDeadZone(deadZone: Float) = when {
        // Example: with deadZone 0.02, an input of 0.05 becomes 0.03 and -0.01 becomes 0, so the
        // output rises from zero at the edge without a jump.
        abs(this) < deadZone -> 0f
        else -> this - sign(this) * deadZone
    }

    // picks whichever of this, this + period and this - period lies closest to zero
    private fun Float.nearestToZero(period: Float): Float {
        // Example: with period π, 3.0 gives the candidates 3.0, 6.14 and -0.14, and the result is
        // -0.14.
        val same = this
        val plus = this + period
        val minus = this - period
        return listOf(same, plus, minus).minBy { abs(it) }
    }

    private fun Float.clampUnit() = this.coerceIn(-1f, 1f)

    /**
     * Remaps the axes to the screen's current rotation, so that roll and pitch follow what the
     * user sees as left/right and up/down.
     */
    private fun getRemapAxes(): Pair<Int, Int> {
        return when (display.rotation) {
            Surface.ROTATION_0 -> Pair(SensorManager.AXIS_X, SensorManager.AXIS_Y)
            Surface.ROTATION_90 -> Pair(SensorManager.AXIS_Y, SensorManager.AXIS_MINUS_X)
            Surface.ROTATION_180 -> Pair(
                SensorManager.AXIS_MINUS_X,
                SensorManager.AXIS_MINUS_Y
            )
            Surface.ROTATION_270 -> Pair(SensorManager.AXIS_MINUS_Y, SensorManager.AXIS_X)
            else -> Pair(SensorManager.AXIS_X, SensorManager.AXIS_Y)
        }
    }

    fun processRotation(rotationVector: FloatArray) {
        SensorManager.getRotationMatrixFromVector(
            rotationMatrix,
            rotationVector
        )
        val (firstAxis, secondAxis) = getRemapAxes()
        SensorManager.remapCoordinateSystem(
            rotationMatrix,
            firstAxis,
            secondAxis,
            remappedMatrix
        )
        SensorManager.getOrientation(
            remappedMatrix,
            orientation
        )
        val period = PI.toFloat()
        // getOrientation stores pitch at index 1 and roll at index 2.
        val pitch = orientation[1].nearestToZero(period)
        val roll = orientation[2].nearestToZero(period)

        // The first five readings are stored. The sixth builds a baseline from samples two to five
        // and is itself dropped, so output starts with the seventh reading.
        if (baseline == null && samples.size < 5) {
            samples.add(floatArrayOf(roll, pitch))
        } else if (baseline == null && samples.size >= 5) {
            // the neutral orientation is the average of the samples after the first one
            samples.drop(1).let {
                val baselineRoll = it.map { it[0] }.sum() / it.size
                val baselinePitch = it.map { it[1] }.sum() / it.size
                baseline = floatArrayOf(baselineRoll, baselinePitch)
            }
        } else {
            // Example: maxAngle 0.2 and deadZone 0.02 turn a roll offset of 0.12 into 0.10/0.2 =
            // 0.5.
            val stateRoll =
                ((roll - baseline!![0]).applyDeadZone(deadZone) / maxAngle).clampUnit()
            val statePitch =
                ((pitch - baseline!![1]).applyDeadZone(deadZone) / maxAngle).clampUnit()
            // A new array is created each time, so every reading counts as a new value for the
            // StateFlow.
            tiltState.value = floatArrayOf(stateRoll, -statePitch)
        }
    }

    private fun updateRegistration() {
        // Disallowing pauses the listener and keeps the baseline, while shouldRun being false also
        // clears the calibration.
        if (shouldRun && isAllowedToRun) {
            register()
        } else if (shouldRun && !isAllowedToRun) {
            unregister()
        } else {
            reset()
        }
    }

    private fun unregister() {
        sensorManager.unregisterListener(this)
    }

    fun setTiltSensitivity(value: Float) {
        // The value is logged in degrees.
        val angle = interpolate(value, maxSensitivityAngle, minSensitivityAngle)

        maxAngle = angle
        deadZone = maxAngle * 0.1f
        AppLogger.log("Setting tilt sensitivity max angle: ${Math.toDegrees(maxAngle.toDouble())}")
    }

    private fun register() {
        // If the device has no such sensor, nothing is registered and tiltFlow stays null.
        sensorManager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR)?.also { sensor ->
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_GAME_ROTATION_VECTOR) {
            processRotation(event.values)
        }
    }

    private fun reset() {
        unregister()
        // Clearing both makes the next registration calibrate again from scratch.
        baseline = null
        samples.clear()
    }

}
