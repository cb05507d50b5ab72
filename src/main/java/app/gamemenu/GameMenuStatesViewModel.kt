/*
 * Builds the save-state slot list for the game menu as a flow that emits one State, holding one
 * StateEntry per slot that StatesManager reports for the requested game and core. Each entry gets
 * a numbered title from a string resource, a description and a preview bitmap from
 * StateEntryHelper, and an enabled flag. Factory holds the same constructor arguments so
 * ViewModelProvider can build the view model with them.
 */
package app.gamemenu

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.res.StringIds
import gamestate.StatesPreviewManager
import app.states.StateEntryHelper
import com.swordfish.lemuroid.lib.saves.StatesManager
import kotlinx.coroutines.flow.flow
import org.calriren.gbaemu.app.mobile.feature.gamemenu.GameMenuComposeActivity

class GameMenuStatesViewModel(
    private val application: Application,
    private val gameMenuRequest: GameMenuComposeActivity.GameMenuRequest,
    private val statesManager: StatesManager,
    private val previewEnabled: Boolean,
    private val statesPreviewManager: StatesPreviewManager,
) : ViewModel() {

    /**
     * The flow is cold, so the slot lookup runs again on every collection and emits once; entries
     * keep the order of getSavedSlotsInfo, so index 0 gets title "1", index 1 gets "2".
     */
    val entries = flow {
        val game = gameMenuRequest.game
        val savedStates = statesManager.getSavedSlotsInfo(game, gameMenuRequest.coreConfig.coreId)
        // When previews are off every entry is enabled; when they are on, only slots whose save
        // exists are, e.g. previewEnabled true and save.exists false gives enabled false.
        emit(
            State(
                savedStates.mapIndexed { index, save ->
                    StateEntry(
                        title =
                            application.applicationContext.getString(
                                StringIds.stateEntryTitle,
                                (index + 1).toString(),
                            ),
                        description = StateEntryHelper.getDescription(save),
                        enabled = (!previewEnabled || save.exists),
                        preview =
                            StateEntryHelper.getPreview(
                                application.applicationContext,
                                statesPreviewManager,
                                save,
                                gameMenuRequest.game,
                                gameMenuRequest.coreConfig.coreId,
                                index,
                            ),
                    )
                },
            ),
        )
    }

    /**
     * Defaults to an empty list, so a State can be built before any slots are known.
     */
    data class State(
        val entries: List<StateEntry> = listOf(),
    )

    data class StateEntry(
        val title: String,
        val description: String,
        val enabled: Boolean,
        val preview: Bitmap?,
    )

    class Factory(
        val application: Application,
        val gameMenuRequest: GameMenuComposeActivity.GameMenuRequest,
        val statesManager: StatesManager,
        val previewEnabled: Boolean,
        val statesPreviewManager: StatesPreviewManager,
    ) : ViewModelProvider.Factory {
        /**
         * Whatever modelClass is asked for, a GameMenuStatesViewModel is returned and cast to T.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return GameMenuStatesViewModel(
                application,
                gameMenuRequest,
                statesManager,
                previewEnabled,
                statesPreviewManager,
            )
                as T
        }
    }
}
