/*
 * Gives every system one fixed touch controller: GBA gets the GBA pad sides and every other
 * SystemID gets the GB sides, emitted as a one-item flow.
 */
package sharedui

import android.content.SharedPreferences
import com.swordfish.lemuroid.lib.library.SystemID
import controllers.ControllerConfig
import controllers.ControllerConfig.TouchControllerConfig
import dagger.Lazy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import padlayouts.PadConfigs.PadSide

/**
 * The controller of each port of a system (one port): the GBA pads with shoulder buttons, the GB pads without.
 */
class ControllerConfigs(private val sharedPreferences: Lazy<SharedPreferences>) {
    /**
     * flowOf emits the one-item list once and completes, so collectors never see a later change.
     */
    fun getControllerConfigs(systemId: SystemID): Flow<List<ControllerConfig?>> =
        flowOf(listOf(if (systemId == SystemID.GBA) GBA else GB))

    companion object {
        // Both configs are built once in the companion and shared by every call.
        private val GBA = ControllerConfig("gba", TouchControllerConfig(PadSide.GBA_LEFT, PadSide.GBA_RIGHT, 1f, 1f, 8f), false, true)
        private val GB = ControllerConfig("gb", TouchControllerConfig(PadSide.GB_LEFT, PadSide.GB_RIGHT, 1f, 1f, 8f), false, true)
    }
}
