/*
 * Shows a paged list or, in its place, an empty-state view. onCreateView inflates the layout and
 * keeps references to the RecyclerView and the empty view. The host then calls updateLoadState
 * with the paging load states and the current item count to choose which of the two is visible.
 * Calls made before onCreateView change nothing, because both references are still null.
 */
package app.widgets

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.res.IdIds
import app.res.IntegerIds
import dagger.android.support.AndroidSupportInjection
import util.lazyConditions

open class LoadStateFragment : Fragment() {
    var recyclerView: RecyclerView? = null
        private set
    var emptyStateView: View? = null
        private set

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreate(savedInstanceState)
        val view = inflater.inflate(IntegerIds.listFragment, container, false)

        recyclerView = view.findViewById(IdIds.recyclerView)
        emptyStateView = view.findViewById(IdIds.emptyView)

        return view
    }

    /**
     * For example, while source refresh is Loading and there are zero items, isEmpty is false and
     * the list stays visible. Only a finished refresh with the end of pagination reached and zero
     * items shows the empty view.
     */
    fun updateLoadState(loadState: androidx.paging.CombinedLoadStates, itemCount: Int) {
        // The list gives way to the other view only when every condition holds
        val isEmpty = lazyConditions(
            { loadState.source.refresh is androidx.paging.LoadState.NotLoading },
            { loadState.append.endOfPaginationReached },
            { itemCount == 0 }
        ).all { it }

        recyclerView?.isVisible = !isEmpty
        emptyStateView?.isVisible = isEmpty
    }

}
