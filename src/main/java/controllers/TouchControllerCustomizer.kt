/*
 * Shows a full-width popup of four seek bars at the top of the given view, offset by the top
 * inset, and turns slider changes into a Flow of events. Values are fractions multiplied by
 * MAX_PROGRESS to become bar progress and divided back on change. The popup lives while the flow
 * is collected: cancelling collection dismisses it, and any dismissal sends Close and closes the
 * channel.
 */
package controllers

import android.app.Activity
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.SeekBar
import app.R
import kotlin.math.roundToInt
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * A panel of sliders over the game screen for the pads' size, rotation and margins. Every change is
 * emitted at once, so the screen can preview it; Close ends the flow.
 */
class TouchControllerCustomizer {
    /**
     * Fractions the bars start from; each is scaled by MAX_PROGRESS, so 0.5 starts a bar at 50.
     */
    data class Settings(val scale: Float, val rotation: Float, val marginX: Float, val marginY: Float)

    sealed class Event {
        data class Scale(val value: Float) : Event()
        data class Rotation(val value: Float) : Event()
        data class Margins(val x: Float, val y: Float) : Event()
        object Close : Event()
    }

    fun displayCustomizationPopup(
        activity: Activity,
        layoutInflater: LayoutInflater,
        view: View,
        insets: Rect,
        settings: Settings,
    ): Flow<Event> = callbackFlow {
        val contentView = layoutInflater.inflate(R.layout.touch_controller_customizer, null)
        val popup = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val scale = contentView.findViewById<SeekBar>(R.id.touch_customizer_scale)
        val rotation = contentView.findViewById<SeekBar>(R.id.touch_customizer_rotation)
        val marginX = contentView.findViewById<SeekBar>(R.id.touch_customizer_margin_x)
        val marginY = contentView.findViewById<SeekBar>(R.id.touch_customizer_margin_y)

        // Set before the listeners are attached, so the starting values emit no events.
        scale.progress = toProgress(settings.scale)
        rotation.progress = toProgress(settings.rotation)
        marginX.progress = toProgress(settings.marginX)
        marginY.progress = toProgress(settings.marginY)

        scale.setOnSeekBarChangeListener(onChange { trySend(Event.Scale(it)) })
        rotation.setOnSeekBarChangeListener(onChange { trySend(Event.Rotation(it)) })
        // Margins always carries both axes: moving X reads Y's current bar and the reverse, so
        // each event is a full pair.
        marginX.setOnSeekBarChangeListener(onChange { trySend(Event.Margins(it, fromProgress(marginY.progress))) })
        marginY.setOnSeekBarChangeListener(onChange { trySend(Event.Margins(fromProgress(marginX.progress), it)) })

        // The button only dismisses; the dismiss listener below sends Close and closes the flow,
        // so every dismissal ends it the same way.
        contentView.findViewById<View>(R.id.touch_customizer_close).setOnClickListener { popup.dismiss() }
        popup.setOnDismissListener {
            trySend(Event.Close)
            close()
        }
        popup.showAtLocation(view, Gravity.TOP, 0, insets.top)

        // Keeps the producer suspended until the channel closes or collection is cancelled, then
        // makes sure the popup is gone.
        awaitClose { popup.dismiss() }
    }

    private fun onChange(onValue: (Float) -> Unit) = object : SeekBar.OnSeekBarChangeListener {
        // fromUser is ignored, so progress set in code also emits an event.
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = onValue(fromProgress(progress))

        override fun onStartTrackingTouch(seekBar: SeekBar) {}

        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    }

    /**
     * Rounds, so 0.333 becomes progress 33 and reads back as 0.33.
     */
    private fun toProgress(value: Float) = (value * MAX_PROGRESS).roundToInt()

    private fun fromProgress(progress: Int) = progress.toFloat() / MAX_PROGRESS

    companion object {
        private const val MAX_PROGRESS = 100
    }
}
