/*
 * Lists download sites in a ListView whose adapter reads a fixed in-memory list, one row per entry
 * with an icon, a title and a description. Each row's icon is loaded by Glide. Tapping a row logs
 * an analytics event with the site's page address and then opens that address through Navigator.
 * The adapter is created in onCreateView and keeps no state beyond the list index it is given.
 */
package org.calriren.gbaemu.gba.help.ui

import app.analytics.Analytics
import analytics.AnalyticsEvents
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import app.navigation.Navigator
import app.res.DrawableIds
import app.res.IdIds
import app.res.IntegerIds

class DownloadGamesFragment: Fragment() {

    private lateinit var listView: ListView

    /**
     * Each entry holds the page to open, the icon source and a title–description pair. The icon is
     * typed Any because it is either a remote image address string or a drawable resource id, and
     * Glide's load accepts both. The list has six entries, so getCount returns 6.
     */
    private val sites: List<Triple<String, Any, Pair<String, String>>> = listOf(
        Triple("https://romsfun.com/roms/game-boy-advance",
            "https://romsfun.com/wp-content/uploads/2021/04/rom.png",
            Pair("ROMs Fun",
                "Play Video Game Roms on your Computer or Phone")),
        Triple(
            "https://www.emulatorgames.net/roms/gameboy-advance/",
            DrawableIds.emulatorGamesLogo,
            Pair("Emulator Games",
                "Download ROMs ISOs and Retro console games for your emulators. Play our roms on any device like RetroPie, PC or Android.")
        ),
        Triple(
            "https://cdromance.org",
            "https://cdromance.org/wp-content/uploads/2019/06/cropped-favicon-512-150x150.png",
            Pair("CD Romance",
                "Download retro games for emulators on PC or Android. Explore our archive of free games including Mods, Romhacks, Fan translations and Rare Games.")
        ),
        Triple(
            "https://www.romspedia.com/roms/gameboy-advance",
            "https://www.romspedia.com/img/logo-180.png",
            Pair("ROMspedia",
                "The biggest encyclopedia for ROMs and ISOs where you can find various information about the games, download games, covers and sounds.")
        ),
        Triple(
            "https://www.consoleroms.com/roms/gba",
            "https://www.consoleroms.com/img/consoles/gba.png",
            Pair("Console ROMs",
                "Download unlimited Game Boy Advance ROMs for free only at ConsoleRoms. Variety of GBA games that can be played on both computer or phone.")
        ),
        Triple(
            "https://romspure.cc/roms/nintendo-game-boy-advance",
            "https://romspure.cc/wp-content/uploads/2020/05/favicon.png",
            Pair("ROMs Pure",
                "Free download full original Nintendo & Playstation ROMs & ISOs. Play ROMs on Console and Emulator. Easy setup and download from ROMPURE")
        ),
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(IntegerIds.fragmentDownloadGames, container, false)

        listView = view.findViewById(IdIds.lvDownloadSites)
        listView.adapter = object: BaseAdapter() {

            override fun getCount(): Int {
                return sites.size
            }

            override fun getItem(position: Int): Any {
                return sites[position]
            }

            // Positions double as ids, which holds because the list is fixed once the fragment is
            // built.
            override fun getItemId(position: Int): Long {
                return position.toLong()
            }

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                // A recycled row is reused as it is, so every field below, the click listener
                // included, is set again on each call. Otherwise a reused row would keep the
                // previous site's icon, text or address.
                val rowView = convertView ?: View.inflate(parent.context, IntegerIds.itemDownloadSite, null)
                val model = sites[position]
                val siteUrl: String = model.first
                val imgUrl: Any = model.second
                val text: Pair<String, String> = model.third

                Glide.with(parent.context)
                    .load(imgUrl)
                    .into(rowView.findViewById<ImageView>(IdIds.ivSiteIcon))

                val tvTitle = rowView.findViewById<TextView>(IdIds.tvSiteTitle)
                tvTitle.text = text.first

                val tvDesc = rowView.findViewById<TextView>(IdIds.tvSiteDescription)
                tvDesc.text = text.second

                // The listener captures this position's address and replaces any listener left
                // from the row's earlier position. The analytics event is logged before the
                // address is opened.
                rowView.setOnClickListener {
                    Analytics.log(AnalyticsEvents.siteOpened(siteUrl))
                    Navigator.openUrl(it.context, siteUrl)
                }
                return rowView
            }

        }

        return view
    }
}
