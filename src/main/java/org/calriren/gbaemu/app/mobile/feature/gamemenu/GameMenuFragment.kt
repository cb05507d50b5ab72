/*
 * Builds the game menu's home list from a fixed table of icon and label resource ids. A tap hands
 * the chosen GameMenuRoute to GameMenuActivity.onEntry, which decides where it leads. The table's
 * order is tied to the enum's order: row i opens the route at position i + 1.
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
import app.res.DrawableIds
import app.res.StringIds
import dagger.android.support.AndroidSupportInjection

/**
 * The game menu's home page: an icon and a label per entry, in GameMenuRoute order.
 */
class GameMenuFragment : Fragment() {
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_game_menu, container, false)
        val list = view.findViewById<ViewGroup>(R.id.game_menu_entries)
        ENTRIES.forEachIndexed { index, (icon, label) ->
            val entry = inflater.inflate(R.layout.item_game_menu_entry, list, false) as TextView
            entry.setText(label)
            // Puts the icon on the start side, which is the right side in right-to-left layouts;
            // the zeros mean no drawable on the other three sides.
            entry.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
            // index + 1 skips HOME. A table with more rows than there are routes after HOME would
            // throw on the tap of the extra row.
            entry.setOnClickListener { (requireActivity() as GameMenuActivity).onEntry(GameMenuRoute.entries[index + 1]) }
            list.addView(entry)
        }
        return view
    }

    companion object {
        /**
         * Nine pairs, one for each route from RESUME to QUIT in enum order. A new row needs a
         * matching route in the same place, or later rows open the wrong page.
         */
        private val ENTRIES = listOf(
            DrawableIds.firstEntryIcon to StringIds.firstEntryLabel,
            DrawableIds.secondEntryIcon to StringIds.secondEntryLabel,
            DrawableIds.thirdEntryIcon to StringIds.thirdEntryLabel,
            DrawableIds.fourthEntryIcon to StringIds.fourthEntryLabel,
            DrawableIds.fifthEntryIcon to StringIds.fifthEntryLabel,
            DrawableIds.sixthEntryIcon to StringIds.sixthEntryLabel,
            DrawableIds.seventhEntryIcon to StringIds.seventhEntryLabel,
            DrawableIds.eighthEntryIcon to StringIds.eighthEntryLabel,
            DrawableIds.ninthEntryIcon to StringIds.ninthEntryLabel,
        )
    }
}
