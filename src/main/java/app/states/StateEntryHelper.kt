/*
 * Formats state-slot data for the save and load menus, and uses the default locale's date and time
 * format for the timestamp.
 */
package app.states

import android.content.Context
import android.graphics.Bitmap
import com.swordfish.lemuroid.lib.library.db.entity.Game
import com.swordfish.lemuroid.lib.saves.SaveInfo
import gamestate.StatesPreviewManager
import java.text.DateFormat
import java.util.Date

/**
 * What a state slot shows in the save and load menus: when it was saved, and its preview.
 */
object StateEntryHelper {
    /**
     * The date and time of the save; an empty slot has no description.
     */
    fun getDescription(save: SaveInfo): String =
        if (save.exists) DateFormat.getDateTimeInstance().format(Date(save.date)) else ""

    /**
     * Only an existing save leads to a lookup in the preview store, keyed by game, core id and
     * slot index; an empty slot returns null without any read.
     */
    suspend fun getPreview(
        context: Context,
        statesPreviewManager: StatesPreviewManager,
        save: SaveInfo,
        game: Game,
        coreId: String,
        index: Int,
    ): Bitmap? = if (save.exists) statesPreviewManager.getPreviewForSlot(game, coreId, index) else null
}
