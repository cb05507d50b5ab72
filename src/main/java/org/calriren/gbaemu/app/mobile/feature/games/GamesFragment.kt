/*
 * Lists one system's games. It reads the system id from the arguments, builds a paged flow over
 * the games query for that system and hands the flow to showGames, which fills the grid and
 * handles its empty state.
 */
package org.calriren.gbaemu.app.mobile.feature.games

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.widgets.LoadStateFragment
import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase
import covers.CoverLoader
import interaction.GameInteractor
import org.calriren.gbaemu.app.mobile.shared.showGames
import paging.PagingUtils

/**
 * The games of one system, named by its database name in the EXTRA_SYSTEM_ID argument.
 */
class GamesFragment : LoadStateFragment() {
    lateinit var retrogradeDatabase: RetrogradeDatabase
    lateinit var gameInteractor: GameInteractor
    lateinit var coverLoader: CoverLoader

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws when the arguments or the id are missing; MetaSystemsFragment passes the id along
        // with its navigation.
        val systemId = requireArguments().getString(EXTRA_SYSTEM_ID)!!
        // The paging flow runs in the view's lifecycle scope, and the lambda supplies its database
        // query.
        val games = PagingUtils.buildPagingFlow(20, viewLifecycleOwner.lifecycleScope) {
            retrogradeDatabase.gameDao().selectBySystem(systemId)
        }
        showGames("games", games, gameInteractor, coverLoader)
    }

    companion object {
        const val EXTRA_SYSTEM_ID = "system_id"
    }
}
