/*
 * View fade helpers built on ViewPropertyAnimator; each fade lasts DURATION milliseconds.
 */
package animation

import android.view.View

/**
 * Short fades of an overlay; onEnd runs once the fade has finished.
 */
object OverlayAnimations {
    private const val DURATION = 150L

    fun fadeIn(view: View, onEnd: () -> Unit) {
        // Resets alpha to 0 so a fade in always starts from invisible; fadeOut starts from
        // whatever alpha the view has.
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(DURATION).withEndAction(onEnd)
    }

    fun fadeOut(view: View, onEnd: () -> Unit) {
        view.animate().alpha(0f).setDuration(DURATION).withEndAction(onEnd)
    }
}
