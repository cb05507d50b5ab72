package app.res

import androidx.core.content.res.ResourcesCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The holder fields that code reads as numbers name the resources their callers expect. */
@RunWith(RobolectricTestRunner::class)
class PinnedIdsTest {
    @Test
    fun numberedHoldersResolveToTheirResources() {
        val context = RuntimeEnvironment.getApplication()
        // SettingsManager.locale() takes the first entry of this array
        assertEquals("en", context.resources.getStringArray(LayoutIds.layoutIdA).first())
        // CustomBottomNavBar paints with this colour and rounds its notch with this dimension
        assertEquals(0xFF263238.toInt(), context.getColor(ColorIds.colorIdB))
        assertEquals(36f * context.resources.displayMetrics.density, context.resources.getDimension(DimenIds.dimenIdA))
        // CustomTabBar sets this font on its tabs
        assertNotNull(ResourcesCompat.getFont(context, MipmapIds.mipmapIdA))
    }
}
