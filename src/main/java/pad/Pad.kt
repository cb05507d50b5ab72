/*
 * Touches and calls to setPressed and setPosition all end in the one shared flow from events(), so
 * a collector sees tilt and touch alike. pressedIds and positions hold the drawn state that onDraw
 * reads. bounds is the single source of geometry: drawing, hit testing and dial movement all call
 * it, so any change there moves drawing and touch together. Each pointer id maps to the control it
 * first went down on, so a finger keeps its control while it moves.
 */
package pad

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.view.HapticFeedbackConstants
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import padconfig.GamePadConfig
import padevent.PadEvent
import padhaptics.HapticConfig

/**
 * An on-screen pad: a plain view that draws its config's controls and turns touches on them into pad events. A
 * button sends its key code down and up; a dial sends its direction while held and (0, 0) when let go; three taps
 * on one control within half a second send a gesture with the control's id. The controls sit in a square of side
 * primaryDialMaxSizeDp (less where the view is smaller), placed by gravity (-1 start, 0 centre, 1 end), kept
 * clear of the spacings and moved by the offsets; the secondary controls (all but the first) are turned
 * secondaryDialRotation degrees around the square's centre and pushed out by secondaryDialSpacing of its side.
 * Tilt effects press buttons and move dials through the same events.
 */
class Pad(private val config: GamePadConfig, marginDp: Float, context: Context) : View(context) {
    /**
     * Up to 64 events wait for slow collectors; beyond that tryEmit fails and the event is lost.
     * With no collector at all, events are not kept.
     */
    private val events = MutableSharedFlow<PadEvent>(extraBufferCapacity = 64)
    /**
     * The margin in pixels, fixed at construction from marginDp.
     */
    private val margin = dp(marginDp)
    /**
     * The held buttons. setPressed compares against this set, so only changes are emitted.
     */
    private val pressedIds = mutableSetOf<Int>()
    /**
     * The last dial positions, in -1..1, read by onDraw. A dial with no entry is drawn at rest.
     */
    private val positions = mutableMapOf<Int, PointF>()
    /**
     * Maps each pointer id to the control that pointer went down on.
     */
    private val touches = mutableMapOf<Int, GamePadConfig.Control>()
    /**
     * Recent tap times per control id, kept for countTap.
     */
    private val taps = mutableMapOf<Int, MutableList<Long>>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    /**
     * The side of the control square in dp; it also drives the measured size.
     */
    var primaryDialMaxSizeDp by layout(160f)
    var gravityX by layout(0f)
    var gravityY by layout(0f)
    /**
     * The fraction of the square's side by which secondary controls move outward. It also shrinks
     * every control; see bounds.
     */
    var secondaryDialSpacing by layout(0f)
    var secondaryDialRotation by layout(0f)
    var spacingBottom by layout(0)
    var spacingLeft by layout(0)
    var spacingRight by layout(0)
    var offsetX by layout(0f)
    var offsetY by layout(0f)

    fun events(): Flow<PadEvent> = events

    fun triggerHaptic() {
        performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    }

    /**
     * Presses or releases button id; only a change is sent.
     */
    fun setPressed(id: Int, pressed: Boolean) {
        // Returns without an event when pressed is true and the button is already held, or false
        // and it is not held.
        if (pressed == id in pressedIds) return
        if (pressed) pressedIds += id else pressedIds -= id
        events.tryEmit(PadEvent.Button(id, if (pressed) KeyEvent.ACTION_DOWN else KeyEvent.ACTION_UP))
        invalidate()
    }

    fun resetPressed(id: Int) = setPressed(id, false)

    /**
     * Moves dial id to (x, y) of its range, 0 to 1 across and down, 0.5 being rest.
     */
    fun setPosition(id: Int, x: Float, y: Float) {
        // Maps 0..1 to -1..1 and clamps, so x 0.75 gives 0.5 and x 1.2 gives 1. Unlike setPressed,
        // every call emits, even when nothing changed.
        val position = PointF((x * 2 - 1).coerceIn(-1f, 1f), (y * 2 - 1).coerceIn(-1f, 1f))
        positions[id] = position
        events.tryEmit(PadEvent.Direction(id, position.x, position.y))
        invalidate()
    }

    fun resetPosition(id: Int) = setPosition(id, 0.5f, 0.5f)

    /**
     * Where control id is drawn and touched, in this view's pixels.
     */
    fun bounds(id: Int): RectF? {
        // An unknown id gives null, and onDraw skips it.
        val control = config.controls.firstOrNull { it.id == id } ?: return null
        // The usable box is the view minus the margin on every side, plus the left, right and
        // bottom spacings; there is no top spacing.
        val box = RectF(spacingLeft + margin, margin, width - spacingRight - margin, height - spacingBottom - margin)
        // The square's side is the smallest of the configured size and the box's width and height,
        // and never below 0.
        val full = minOf(dp(primaryDialMaxSizeDp), box.width(), box.height()).coerceAtLeast(0f)
        // This is the unit length for control coordinates. For example, full 200 px and
        // secondaryDialSpacing 0.25 give side 200 / 1.5 ≈ 133 px. That leaves room for secondaries
        // pushed out by 0.25 of a side.
        val side = full / (1 + 2 * secondaryDialSpacing)
        // gravityX -1 puts the square at the box's left, 0 centres it and 1 puts it at the right;
        // the offset is added after. For example, a 500 px box from left 0 with full 200 and
        // gravityX 0 gives centre 0 + 300 × 0.5 + 100 = 250.
        val centerX = box.left + (box.width() - full) * (gravityX + 1) / 2 + full / 2 + offsetX
        val centerY = box.top + (box.height() - full) * (gravityY + 1) / 2 + full / 2 + offsetY
        // Control coordinates run 0..1 across the square, and subtracting 0.5 makes them relative
        // to its centre.
        var x = control.x - 0.5f
        var y = control.y - 0.5f
        // Only the first control in the config stays unrotated; the test is by identity.
        if (control !== config.controls.first()) {
            // In polar form, the distance from the centre grows by secondaryDialSpacing and the
            // angle by secondaryDialRotation degrees. For example, a control at (1, 0.5) sits 0.5
            // right of centre. With spacing 0.25 and rotation 90 it lands 0.75 below centre, since
            // screen y grows downward.
            val length = hypot(x, y) + secondaryDialSpacing
            val angle = atan2(y, x) + Math.toRadians(secondaryDialRotation.toDouble()).toFloat()
            x = length * cos(angle)
            y = length * sin(angle)
        }
        // The radius is in the same unit, so radius 0.2 with side 133 gives about 27 px.
        val radius = control.radius * side
        return RectF(centerX + x * side - radius, centerY + y * side - radius, centerX + x * side + radius, centerY + y * side + radius)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The wanted size is the dp square plus margins, plus the spacings. resolveSize keeps it
        // within what the parent allows.
        val side = dp(primaryDialMaxSizeDp) + 2 * margin
        setMeasuredDimension(
            resolveSize((side + spacingLeft + spacingRight).roundToInt(), widthMeasureSpec),
            resolveSize((side + spacingBottom).roundToInt(), heightMeasureSpec),
        )
    }

    override fun onDraw(canvas: Canvas) {
        val theme = config.theme
        for (control in config.controls) {
            val bounds = bounds(control.id) ?: continue
            val radius = bounds.width() / 2
            paint.style = Paint.Style.FILL
            // A held control swaps its fill and label colours.
            paint.color = if (control.id in pressedIds) theme.strokeColor else theme.buttonColor
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), radius, paint)
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = dp(2f)
            paint.color = theme.strokeColor
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), radius, paint)
            paint.style = Paint.Style.FILL
            if (control is GamePadConfig.Button) {
                paint.color = if (control.id in pressedIds) theme.buttonColor else theme.strokeColor
                // Labels longer than one character are drawn at 0.45 of the radius so they fit;
                // single characters use the full radius.
                paint.textSize = radius * if (control.label.length > 1) 0.45f else 1f
                // Adding a third of the text size lowers the baseline, so the label sits near the
                // centre.
                canvas.drawText(control.label, bounds.centerX(), bounds.centerY() + paint.textSize / 3, paint)
            } else {
                // The knob moves up to 0.6 of the radius from the centre and is drawn with 0.4 of
                // the control's radius.
                val position = positions[control.id] ?: PointF()
                paint.color = theme.strokeColor
                canvas.drawCircle(bounds.centerX() + position.x * radius * 0.6f, bounds.centerY() + position.y * radius * 0.6f, radius * 0.4f, paint)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            // Only the pointer that just went down is handled. A touch outside every control is
            // consumed and ignored.
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                val index = event.actionIndex
                val control = controlAt(event.getX(index), event.getY(index)) ?: return true
                touches[event.getPointerId(index)] = control
                // Every press counts toward a triple tap, on buttons and dials alike.
                countTap(control.id, event.eventTime)
                if (control is GamePadConfig.Button) {
                    setPressed(control.id, true)
                    // Any haptic mode but OFF buzzes on press; only PRESS_AND_RELEASE also buzzes
                    // on release.
                    if (config.haptic != HapticConfig.OFF) triggerHaptic()
                } else {
                    move(control, event.getX(index), event.getY(index))
                }
            }
            // MOVE carries every pointer, so each one is checked. Only dials follow the finger; a
            // button stays held while the finger slides off it.
            MotionEvent.ACTION_MOVE -> for (index in 0 until event.pointerCount) {
                val control = touches[event.getPointerId(index)]
                if (control is GamePadConfig.Dial) move(control, event.getX(index), event.getY(index))
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP ->
                touches.remove(event.getPointerId(event.actionIndex))?.let { release(it) }
            // On cancel, every held control is released, so nothing stays pressed.
            MotionEvent.ACTION_CANCEL -> {
                touches.values.forEach { release(it) }
                touches.clear()
            }
        }
        // Every event is consumed, so this view keeps receiving the rest of the gesture.
        return true
    }

    /**
     * A touch hits a control when it lies within 0.6 of the control's diameter (1.2 radii) of its
     * centre. Where hits overlap, the nearest centre wins.
     */
    private fun controlAt(x: Float, y: Float) = config.controls
        .map { it to bounds(it.id)!! }
        .filter { (_, bounds) -> hypot(x - bounds.centerX(), y - bounds.centerY()) <= bounds.width() * 0.6f }
        .minByOrNull { (_, bounds) -> hypot(x - bounds.centerX(), y - bounds.centerY()) }
        ?.first

    private fun move(control: GamePadConfig.Control, x: Float, y: Float) {
        val bounds = bounds(control.id)!!
        val radius = bounds.width() / 2
        // Turns the finger's offset from the centre, measured in radii, into setPosition's 0..1.
        // The centre gives 0.5 and the right edge gives 1, and points beyond the edge are clamped
        // by setPosition.
        setPosition(control.id, ((x - bounds.centerX()) / radius + 1) / 2, ((y - bounds.centerY()) / radius + 1) / 2)
    }

    private fun release(control: GamePadConfig.Control) {
        if (control is GamePadConfig.Button) {
            setPressed(control.id, false)
            if (config.haptic == HapticConfig.PRESS_AND_RELEASE) triggerHaptic()
        } else {
            resetPosition(control.id)
        }
    }

    private fun countTap(id: Int, time: Long) {
        val times = taps.getOrPut(id) { mutableListOf() }
        times.add(time)
        // Times more than 500 ms older than the newest tap are dropped after it is added. So taps
        // at 0, 200 and 450 ms fire, while 0, 300 and 600 drop the first tap and do not.
        times.removeAll { time - it > 500 }
        if (times.size >= 3) {
            // Clearing means a fourth quick tap starts a new count instead of firing again.
            times.clear()
            events.tryEmit(PadEvent.Gesture(id))
        }
    }

    /**
     * Density is read from the current resources on each call.
     */
    private fun dp(value: Float) = value * resources.displayMetrics.density

    /**
     * Setting any layout property remeasures and redraws, even when the new value equals the old.
     */
    private fun <T> layout(initial: T) = Delegates.observable(initial) { _, _, _ ->
        requestLayout()
        invalidate()
    }
}
