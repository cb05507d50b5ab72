package org.calriren.gbaemu.app.mobile.feature.favorites;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import flow.StateFlow;

import util.StateInKt;

import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase;

/**
 * Exposes the favorite games as a StateFlow owned by this ViewModel.
 */
public final class FavoritesViewModel extends ViewModel
{
    public final StateFlow favorites;

    public final StateFlow getFavorites() 
    {
        return this.favorites;
    }

    public FavoritesViewModel(final RetrogradeDatabase retrogradeDb) 
    {
        // The DAO query is collected in viewModelScope, so collection ends when the ViewModel is
        // cleared.
        this.favorites = StateInKt.stateIn(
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
        
        /**
         * modelClass is ignored and a FavoritesViewModel is always returned, so use this factory
         * only for that class.
         */
        @Override // androidx.lifecycle.ViewModelProvider.Factory
        public ViewModel create(Class modelClass) 
        {
            return new FavoritesViewModel(this.database);
        }
    }
}
