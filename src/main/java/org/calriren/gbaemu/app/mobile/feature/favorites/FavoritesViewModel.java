/*
 * Gives the UI a paged flow of favorite games read from the game DAO, built once in the
 * constructor inside the ViewModel's scope. The nested factory carries the database so the
 * ViewModel provider can construct it.
 */
package org.calriren.gbaemu.app.mobile.feature.favorites;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import androidx.paging.PagingData;

import kotlinx.coroutines.flow.Flow;

import paging.PagingUtils;

import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase;
import com.swordfish.lemuroid.lib.library.db.entity.Game;

/**
 * Exposes the favorite games as a paged flow owned by this ViewModel.
 */
public final class FavoritesViewModel extends ViewModel
{
    public final Flow<PagingData<Game>> favorites;

    public final Flow<PagingData<Game>> getFavorites() 
    {
        return this.favorites;
    }

    public FavoritesViewModel(final RetrogradeDatabase retrogradeDb) 
    {
        // The DAO query is wrapped in a lambda rather than run here, and it is handed to the
        // paging helper together with the ViewModel scope.
        this.favorites = PagingUtils.buildPagingFlow(
            20, 
            ViewModelKt.getViewModelScope(this), 
            () -> retrogradeDb.gameDao().selectFavorites()
        );
    }

    public static final class FavoritesViewModelFactory implements ViewModelProvider.Factory 
    {
        public final RetrogradeDatabase database;

        public FavoritesViewModelFactory(RetrogradeDatabase retrogradeDb) 
        {
            this.database = retrogradeDb;
        }
        
        @Override // androidx.lifecycle.ViewModelProvider.Factory
        public ViewModel create(Class modelClass) 
        {
            return new FavoritesViewModel(this.database);
        }
    }
}
