package graphics

import android.content.Context

/**
 * Converts dp to pixels by screen density: at density 2, 4dp gives 8px.
 */
object GraphicsUtils {
    fun dpToPx(dp: Float, context: Context): Float = dp * context.resources.displayMetrics.density
}
