/*
 * Shows the home screen. Its own layout wraps the list and the load-state view that
 * LoadStateFragment builds. The list shows recent games, paged from the database through
 * showGames. Two buttons navigate to all games and to the collection through the fragment's
 * NavController.
 */
package org.calriren.gbaemu.app.mobile.feature.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.R
import app.prefs.AppPrefs
import app.widgets.LoadStateFragment
import billing.PremiumManager
import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase
import covers.CoverLoader
import interaction.GameInteractor
import org.calriren.gbaemu.app.mobile.shared.showGames
import org.calriren.gbaemu.app.shared.settings.AppSettingsManager
import paging.PagingUtils

/**
 * The library, the last played games first, with the ways to all games and to the collection.
 */
class HomeFragment : LoadStateFragment() {
    lateinit var appPreferences: AppPrefs
    lateinit var retrogradeDatabase: RetrogradeDatabase
    lateinit var gameInteractor: GameInteractor
    lateinit var coverLoader: CoverLoader
    lateinit var appSettingsManager: AppSettingsManager
    lateinit var premiumManager: PremiumManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_home, container, false) as ViewGroup
        // The base view is inflated with the home layout as its parent, so it takes that parent's
        // layout params, and is then added to it. The home layout's root must be a ViewGroup, or
        // the cast throws.
        view.addView(super.onCreateView(inflater, view, savedInstanceState))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recent games come from selectRecentGames and are paged in the view's lifecycle scope.
        val games = PagingUtils.buildPagingFlow(20, viewLifecycleOwner.lifecycleScope) {
            retrogradeDatabase.gameDao().selectRecentGames()
        }
        showGames("home", games, gameInteractor, coverLoader)
        // These button ids must exist in fragment_home; otherwise findViewById gives null and the
        // call throws.
        view.findViewById<View>(R.id.button_all_games).setOnClickListener {
            // Both targets are ids in the navigation graph, so this fragment must be hosted by a
            // NavController.
            findNavController().navigate(R.id.navigation_all_games)
        }
        view.findViewById<View>(R.id.button_collection).setOnClickListener {
            findNavController().navigate(R.id.navigation_collection)
        }
    }
}
