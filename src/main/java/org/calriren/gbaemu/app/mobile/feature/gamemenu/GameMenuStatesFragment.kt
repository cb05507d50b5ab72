/*
 * Shows the save or load slots of the running game as rows fed by GameMenuStatesViewModel. The
 * view model is built from the activity's request, the states manager, the preview manager and the
 * load flag. Each emission of its entries rebuilds the list from scratch. A tap on an enabled row
 * ends the activity and puts the row's position under the subclass's result key. The two
 * subclasses differ only in that flag and key.
 */
package org.calriren.gbaemu.app.mobile.feature.gamemenu

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.R
import app.gamemenu.GameMenuStatesViewModel
import com.swordfish.lemuroid.lib.saves.StatesManager
import dagger.android.support.AndroidSupportInjection
import gamestate.StatesPreviewManager
import kotlinx.coroutines.launch

/**
 * The state slots of the running game and core, with their dates and previews. A tap on a slot
 * closes the menu with the slot under resultKey. Loading offers only the slots that hold a state.
 */
abstract class GameMenuStatesFragment(private val load: Boolean, private val resultKey: String) : Fragment() {
    lateinit var statesManager: StatesManager
    lateinit var statesPreviewManager: StatesPreviewManager

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_game_menu, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity() as GameMenuActivity
        val factory = GameMenuStatesViewModel.Factory(
            activity.application,
            activity.gameMenuRequest(),
            statesManager,
            load,
            statesPreviewManager,
        )
        // Scoped to this fragment, so the view model and its entries outlive the fragment's view.
        val viewModel = ViewModelProvider(this, factory)[GameMenuStatesViewModel::class.java]
        val list = view.findViewById<ViewGroup>(R.id.game_menu_entries)
        // Tied to the view's lifecycle, so collection stops when the view is destroyed and no rows
        // are added to a view that is gone.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each new state first clears the old rows, so it replaces the list instead of adding
            // to it.
            viewModel.entries.collect { state ->
                list.removeAllViews()
                state.entries.forEachIndexed { index, entry ->
                    val row = layoutInflater.inflate(R.layout.item_game_menu_state, list, false)
                    row.findViewById<TextView>(R.id.game_menu_state_title).text = entry.title
                    row.findViewById<TextView>(R.id.game_menu_state_description).text = entry.description
                    row.findViewById<ImageView>(R.id.game_menu_state_preview).setImageBitmap(entry.preview)
                    // Disabled rows are dimmed and get no click listener, so they cannot be
                    // chosen.
                    row.alpha = if (entry.enabled) 1f else 0.5f
                    if (entry.enabled) {
                        // The row's position in the list is the slot number sent back.
                        row.setOnClickListener { activity.finishWithResult { putExtra(resultKey, index) } }
                    }
                    list.addView(row)
                }
            }
        }
    }
}

/**
 * Save mode: load is false, and the chosen slot goes back under RESULT_SAVE.
 */
class GameMenuSaveFragment : GameMenuStatesFragment(false, GameMenuActivity.RESULT_SAVE)

/**
 * Load mode: load is true, and the chosen slot goes back under RESULT_LOAD.
 */
class GameMenuLoadFragment : GameMenuStatesFragment(true, GameMenuActivity.RESULT_LOAD)
