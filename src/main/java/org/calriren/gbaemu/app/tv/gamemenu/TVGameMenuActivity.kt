/*
 * The intent must carry the game in EXTRA_GAME and the core id in EXTRA_CORE_ID. MenuFragment
 * reads both when it builds its actions and fails at once if either is missing. The fragment asks
 * StatesManager for the slots and offers a save for every slot but a load only for filled ones. On
 * a click it writes the chosen extra, sets RESULT_OK and finishes. Each action id encodes both the
 * kind of action and the slot.
 */
package org.calriren.gbaemu.app.tv.gamemenu

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import app.R
import base.BaseActivity
import base.BaseGameActivity
import com.swordfish.lemuroid.lib.library.db.entity.Game
import com.swordfish.lemuroid.lib.saves.StatesManager
import gamestate.StatesPreviewManager
import input.InputDeviceManager
import kotlinx.coroutines.runBlocking

/**
 * The game menu on TV: save to a slot, load a saved slot, or quit. The choice goes back to the game
 * screen as RESULT_SAVE, RESULT_LOAD (the slot) or RESULT_QUIT.
 */
class TVGameMenuActivity : BaseActivity() {
    lateinit var saveStateManager: StatesManager
    lateinit var statesPreviewManager: StatesPreviewManager
    lateinit var inputDeviceManager: InputDeviceManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            GuidedStepSupportFragment.addAsRoot(this, MenuFragment(), android.R.id.content)
        }
    }

    class MenuFragment : GuidedStepSupportFragment() {

        override fun onCreateGuidance(savedInstanceState: Bundle?) =
            GuidanceStylist.Guidance(getString(R.string.tv_menu_title), "", "", null)

        override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
            val activity = requireActivity() as TVGameMenuActivity
            val game = IntentCompat.getSerializableExtra(activity.intent, BaseGameActivity.EXTRA_GAME, Game::class.java)!!
            val coreId = activity.intent.getStringExtra(BaseGameActivity.EXTRA_CORE_ID)!!
            // runBlocking waits for the slot list, so the actions list is filled before
            // onCreateActions returns.
            val slots = runBlocking { activity.saveStateManager.getSavedSlotsInfo(game, coreId) }
            // Titles count slots from 1, so slot 0 shows as 1. Ids are 100 + slot for a save and
            // 200 + slot for a load, so slot 2 gives 102 and 202.
            slots.forEachIndexed { slot, info ->
                actions.add(GuidedAction.Builder(activity).id(SAVE + slot).title(getString(R.string.tv_menu_save, slot + 1)).build())
                if (info.exists) {
                    actions.add(GuidedAction.Builder(activity).id(LOAD + slot).title(getString(R.string.tv_menu_load, slot + 1)).build())
                }
            }
            actions.add(GuidedAction.Builder(activity).id(QUIT).title(getString(R.string.tv_menu_quit)).build())
        }

        override fun onGuidedActionClicked(action: GuidedAction) {
            val result = Intent()
            // The order of the checks matters. QUIT (1) is tested first, then any id from 200 up
            // is a load, and what remains, from 100, is a save. For example, id 202 gives
            // RESULT_LOAD 2 and id 101 gives RESULT_SAVE 1. The ids stay apart only while there
            // are fewer than 100 slots.
            when {
                action.id == QUIT -> result.putExtra(BaseGameActivity.RESULT_QUIT, true)
                action.id >= LOAD -> result.putExtra(BaseGameActivity.RESULT_LOAD, (action.id - LOAD).toInt())
                else -> result.putExtra(BaseGameActivity.RESULT_SAVE, (action.id - SAVE).toInt())
            }
            requireActivity().setResult(Activity.RESULT_OK, result)
            requireActivity().finish()
        }
    }

    companion object {
        private const val SAVE = 100L
        private const val LOAD = 200L
        private const val QUIT = 1L
    }
}
