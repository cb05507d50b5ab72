/*
 * Backs a game search: a mutable state flow holds the search text, and a paged results flow asks
 * the database's gameDao for search results matching that text. The results flow is built once in
 * the constructor with the view model's scope and a supplier that reads the query at the moment a
 * paging source is requested. SearchViewModelFactory lets a ViewModelProvider build the model from
 * one database handle. Callers change the search by setting the value of getQuery(), and they
 * collect getResults().
 */
package org.calriren.gbaemu.app.mobile.feature.search;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.paging.PagingSource;

import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import paging.PagingUtils;

public final class SearchViewModel extends ViewModel {
    public final RetrogradeDatabase database;
    /**
     * Starts as the empty string, and the supplier casts its value to String, so anything other
     * than a string stored here makes the next source request fail.
     */
    public final MutableStateFlow query;
    public final Flow results;

    public static final class SearchViewModelFactory implements ViewModelProvider.Factory {
        public final RetrogradeDatabase database;

        public SearchViewModelFactory(RetrogradeDatabase retrogradeDb) {
            Intrinsics.checkNotNullParameter(retrogradeDb, "retrogradeDb");
            this.database = retrogradeDb;
        }

        @Override
        public ViewModel create(Class modelClass) {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            // modelClass is only null-checked and never compared, so this factory returns a
            // SearchViewModel whatever class is asked for.
            return new SearchViewModel(this.database);
        }

        @Override
        public ViewModel create(Class modelClass, CreationExtras creationExtras) {
            // Defers to the interface default, which routes the two-argument form back into the
            // one-argument create above.
            return ViewModelProvider.Factory.super.create(modelClass, creationExtras);
        }
    }

    public SearchViewModel(RetrogradeDatabase retrogradeDb) {
        Intrinsics.checkNotNullParameter(retrogradeDb, "retrogradeDb");
        this.database = retrogradeDb;
        this.query = StateFlowKt.MutableStateFlow("");

        // Supplies a fresh paging source of search results for the current query on each
        // invocation, so a refresh of the pager's source applies a changed query
        final class SearchFlowSupplier extends Lambda implements Function0 {
            @Override
            public final PagingSource invoke() {
                return SearchViewModel.this.database.gameDao().selectSearchResults((String) SearchViewModel.this.query.getValue());
            }

            SearchFlowSupplier() {
                super(0);
            }
        }
        // Built once here, so every collector of getResults shares this same flow object.
        this.results = PagingUtils.buildPagingFlow(20, ViewModelKt.getViewModelScope(this), new SearchFlowSupplier());
    }

    public final Flow getResults() {
        return this.results;
    }

    public final MutableStateFlow getQuery() {
        return this.query;
    }
}
