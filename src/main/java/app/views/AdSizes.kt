/*
 * Works out banner dimensions in dp from pixel widths.
 */
package app.views

import android.app.Activity
import android.view.ViewGroup
import com.google.android.gms.ads.AdSize

/**
 * Banner sizes, in dp.
 */
object AdSizes {
    /**
     * A standard-height banner as wide as the container, or as the screen while the container is
     * not laid out yet.
     */
    @JvmStatic
    fun forContainer(activity: Activity, container: ViewGroup): AdSize {
        val metrics = activity.resources.displayMetrics
        val widthPx = if (container.width > 0) container.width else metrics.widthPixels
        // Pixels divided by density give dp, truncated. For example, 1080 px at density 2.625
        // gives a banner 411 dp wide and 50 dp high.
        return AdSize((widthPx / metrics.density).toInt(), 50)
    }
}
