/*
 * Connects a paged game flow to a LoadStateFragment's list. It builds the adapter, submits each
 * batch of pages, reports the load state and item count to the fragment, and sets up the grid. The
 * adapter is returned so callers can refresh it.
 */
package org.calriren.gbaemu.app.mobile.shared

import androidx.lifecycle.Lifecycle
import androidx.paging.PagingData
import app.res.DimenIds
import app.res.IntegerIds
import app.widgets.LoadStateFragment
import app.widgets.UniformSpacingDecoration
import com.swordfish.lemuroid.lib.library.db.entity.Game
import coroutines.launchOnState
import covers.CoverLoader
import interaction.GameInteractor
import kotlinx.coroutines.flow.Flow
import widgets.GameAdapter

/**
 * Shows the games in the fragment's list as the favourites grid does, with the empty view when
 * there are none, while the view is resumed. Returns the adapter.
 */
fun LoadStateFragment.showGames(
    tag: String,
    games: Flow<PagingData<Game>>,
    gameInteractor: GameInteractor,
    coverLoader: CoverLoader,
): GameAdapter {
    val adapter = GameAdapter(tag, IntegerIds.favoriteGameItem, gameInteractor, coverLoader)
    // The flow is collected through launchOnState with RESUMED on the view's lifecycle.
    viewLifecycleOwner.launchOnState(Lifecycle.State.RESUMED) {
        games.collect { adapter.submitData(viewLifecycleOwner.lifecycle, it) }
    }
    // Passes the item count as well, so the fragment can tell an empty result from a loaded one.
    adapter.addLoadStateListener { updateLoadState(it, adapter.itemCount) }
    // Without a list view, the adapter is still returned but nothing is shown.
    recyclerView?.also {
        it.adapter = adapter
        it.layoutManager = DynamicGridLayoutManager(it.context)
        UniformSpacingDecoration.attach(it, it.resources.getDimensionPixelSize(DimenIds.gridSpacing))
    }
    return adapter
}
