/*
 * Sets up Paging 3 in one call for callers that have only a page size, a scope and a source
 * factory.
 */
package paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

object PagingUtils {
    /**
     * Pages from a fresh source each time the last one is invalidated, kept for the scope's life.
     */
    @JvmStatic
    fun <T : Any> buildPagingFlow(
        pageSize: Int,
        scope: CoroutineScope,
        pagingSourceFactory: () -> PagingSource<Int, T>,
    ): Flow<PagingData<T>> = Pager(PagingConfig(pageSize), pagingSourceFactory = pagingSourceFactory).flow.cachedIn(scope)
}
