/*
 * Builds one row per core option from the list that GameMenuActivity.coreOptions() returns. A tap
 * advances that option in the activity's own list and puts the whole list back as the menu's
 * result. The result therefore always holds every option with its latest value. Rows are created
 * once, and only the tapped row's text is redrawn.
 */
package org.calriren.gbaemu.app.mobile.feature.gamemenu

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.R
import dagger.android.support.AndroidSupportInjection
import input.InputDeviceManager

/**
 * The options of the running core, one row each with its value; a tap sets the next value, which
 * goes back to the game screen when the menu closes.
 */
class GameMenuCoreOptionsFragment : Fragment() {
    lateinit var inputDeviceManager: InputDeviceManager

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the fields are set before the fragment's
        // creation goes on.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_game_menu, container, false)
        val list = view.findViewById<ViewGroup>(R.id.game_menu_entries)
        val activity = requireActivity() as GameMenuActivity
        val options = activity.coreOptions()
        options.forEachIndexed { index, option ->
            val row = inflater.inflate(R.layout.item_game_menu_entry, list, false) as TextView
            row.text = getString(R.string.game_menu_core_option, option.key, option.value)
            row.setOnClickListener {
                // Reads and writes the shared list by index, because option still holds the value
                // the row was built with.
                options[index] = options[index].next()
                row.text = getString(R.string.game_menu_core_option, options[index].key, options[index].value)
                // Each tap replaces the earlier result, so only the list as it stands after the
                // last tap counts.
                activity.putResult { putExtra(GameMenuActivity.RESULT_CORE_OPTIONS, options) }
            }
            list.addView(row)
        }
        return view
    }
}
