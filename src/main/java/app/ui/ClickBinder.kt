/*
 * Each bind call replaces the view's click listener with one that keeps its own last accepted
 * time, so separately bound views, or a view that is bound again, start fresh.
 */
package app.ui

import android.os.SystemClock
import android.view.View

/**
 * Click listeners that ignore repeated taps: a click within debounceMs of the last handled one is
 * dropped. Binding no action removes the view's listener.
 */
object ClickBinder {
    @JvmStatic
    @JvmOverloads
    fun bind(view: View, debounceMs: Long = 500L, action: ((View) -> Unit)? = null) {
        if (action == null) {
            view.setOnClickListener(null)
            return
        }
        // Starts one interval back, so the first click always passes.
        var lastClick = -debounceMs
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            // elapsedRealtime is monotonic, so wall-clock changes do not affect the gap. For
            // example, with 500 ms, clicks at 1000, 1300 and 1500 run the action at 1000 and 1500
            // only.
            if (now - lastClick >= debounceMs) {
                lastClick = now
                action(it)
            }
        }
    }

    /**
     * Java-facing shortcut that uses the 500 ms default.
     */
    @JvmStatic
    fun bindClick(view: View, action: ((View) -> Unit)?) = bind(view, action = action)

    /**
     * Receiver form with the default interval.
     */
    fun View.bind(action: ((View) -> Unit)?) = bind(this, action = action)
}
