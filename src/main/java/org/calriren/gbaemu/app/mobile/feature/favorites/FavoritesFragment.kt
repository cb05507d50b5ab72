/*
 * Shows the favourite games as a paged grid, along with a load state. The view model is built from
 * the injected database, and each page set from its favorites flow is submitted to a GameAdapter.
 * The adapter's load-state changes, together with its item count, go to LoadStateFragment's
 * updateLoadState. The three lateinit fields must be set before onViewCreated, or reading them
 * throws.
 */
package org.calriren.gbaemu.app.mobile.feature.favorites

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase
import coroutines.launchOnState
import covers.CoverLoader
import interaction.GameInteractor
import org.calriren.gbaemu.app.mobile.shared.DynamicGridLayoutManager
import app.res.DimenIds
import app.res.IntegerIds
import widgets.GameAdapter
import app.widgets.LoadStateFragment
import app.widgets.UniformSpacingDecoration

class FavoritesFragment : LoadStateFragment() {

    lateinit var retrogradeDb: RetrogradeDatabase
    lateinit var gameInteractor: GameInteractor
    lateinit var coverLoader: CoverLoader

    private lateinit var favoritesViewModel : FavoritesViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        favoritesViewModel = ViewModelProvider(this, FavoritesViewModel.FavoritesViewModelFactory(retrogradeDb))
            .get(FavoritesViewModel::class.java)

        val layout = IntegerIds.favoriteGameItem
        val adapter = GameAdapter("favorites",  layout, gameInteractor, coverLoader )

        viewLifecycleOwner.launchOnState(Lifecycle.State.RESUMED) {
            favoritesViewModel.favorites.collect {
                adapter.submitData(viewLifecycleOwner.lifecycle, it)
            }
        }

        adapter.addLoadStateListener { loadState ->
            updateLoadState(loadState, adapter.itemCount)
        }

        // When recyclerView is null, no adapter, layout manager or spacing is attached, although
        // the flow is still collected.
        recyclerView?.also { recyclerView ->
            recyclerView.adapter = adapter
            recyclerView.layoutManager = DynamicGridLayoutManager(recyclerView.context)
            val padding = recyclerView.resources.getDimensionPixelSize(DimenIds.gridSpacing)
            UniformSpacingDecoration.attach(recyclerView, padding)
        }
    }
}
