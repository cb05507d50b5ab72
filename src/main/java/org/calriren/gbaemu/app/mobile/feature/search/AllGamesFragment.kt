/*
 * Shows every game under a search box. The typed text goes into SearchViewModel.query, and the
 * view model's results flow feeds the grid through showGames. Each edit refreshes the adapter that
 * showGames returns, so the pager runs the query again.
 */
package org.calriren.gbaemu.app.mobile.feature.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagingData
import app.R
import app.widgets.LoadStateFragment
import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase
import com.swordfish.lemuroid.lib.library.db.entity.Game
import covers.CoverLoader
import interaction.GameInteractor
import kotlinx.coroutines.flow.Flow
import org.calriren.gbaemu.app.mobile.shared.showGames

/**
 * Every game, under a search field: the list keeps the games whose title holds what is typed.
 */
class AllGamesFragment : LoadStateFragment() {
    lateinit var retrogradeDatabase: RetrogradeDatabase
    lateinit var gameInteractor: GameInteractor
    lateinit var coverLoader: CoverLoader

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Wraps the base list view in the search layout, the same way HomeFragment does.
        val view = inflater.inflate(R.layout.fragment_all_games, container, false) as ViewGroup
        view.addView(super.onCreateView(inflater, view, savedInstanceState))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the query and the results outlive the fragment's view.
        val searchViewModel = ViewModelProvider(this, SearchViewModel.SearchViewModelFactory(retrogradeDatabase))
            .get(SearchViewModel::class.java)
        // results is cast unchecked to pages of Game; items of another type would only fail when
        // the adapter uses them.
        @Suppress("UNCHECKED_CAST")
        val adapter = showGames("search", searchViewModel.results as Flow<PagingData<Game>>, gameInteractor, coverLoader)
        // A new query reaches the list when the pager loads a fresh source.
        view.findViewById<EditText>(R.id.search_query).doAfterTextChanged {
            // Every keystroke sets the query; a cleared field sets an empty string.
            searchViewModel.query.value = it.toString()
            adapter.refresh()
        }
    }
}
