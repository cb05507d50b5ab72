/*
 * Exposes a paged flow of favorite games, built once in the constructor from a
 * FavoritesFlowSupplier and the view model's scope. The nested factory holds one database handle
 * and passes it to every model it creates, so each model gets its own flow over that shared
 * database. Collectors read the flow through getFavorites.
 */
package org.calriren.gbaemu.app.tv.favorites;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

import paging.PagingUtils;

public final class FavoritesViewModel extends ViewModel {
    public final Flow favorites;

    public FavoritesViewModel(RetrogradeDatabase retrogradeDb) {
        Intrinsics.checkNotNullParameter(retrogradeDb, "retrogradeDb");
        this.favorites = PagingUtils.buildPagingFlow(20, ViewModelKt.getViewModelScope(this), new FavoritesFlowSupplier(retrogradeDb));
    }

    public final Flow getFavorites() {
        return this.favorites;
    }

    public static final class FavoritesViewModelFactory implements ViewModelProvider.Factory {
        public final RetrogradeDatabase database;

        public FavoritesViewModelFactory(RetrogradeDatabase retrogradeDb) {
            Intrinsics.checkNotNullParameter(retrogradeDb, "retrogradeDb");
            this.database = retrogradeDb;
        }

        @Override
        public ViewModel create(Class modelClass) {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            // modelClass is checked for null but never compared, so any request yields a
            // FavoritesViewModel.
            return new FavoritesViewModel(this.database);
        }

        @Override
        public ViewModel create(Class modelClass, CreationExtras creationExtras) {
            // Uses the interface default, which routes back into the one-argument create above.
            return ViewModelProvider.Factory.super.create(modelClass, creationExtras);
        }
    }
}
