package app.theme

import android.content.Context
import com.google.android.material.elevation.SurfaceColors

enum class ThemeColor(private val surface: SurfaceColors) {
    SURFACE_2(SurfaceColors.SURFACE_2);

    fun resolve(context: Context): Int = surface.getColor(context)
}
