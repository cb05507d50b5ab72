/*
 * Static setters that put the database, game interactor and cover loader into FavoritesFragment's
 * fields. Each only assigns, so they must run before the fragment reads those fields, and a null
 * passed in is stored as null.
 */
package favorites;

import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase;
import covers.CoverLoader;
import interaction.GameInteractor;

import org.calriren.gbaemu.app.mobile.feature.favorites.FavoritesFragment;

public abstract class FavoritesFragmentInjector {
    public static void injectRetrogradeDatabase(FavoritesFragment fragment, RetrogradeDatabase retrogradeDb) {
        fragment.retrogradeDb = retrogradeDb;
    }

    public static void injectGameInteractor(FavoritesFragment fragment, GameInteractor gameInteractor) {
        fragment.gameInteractor = gameInteractor;
    }

    public static void injectCoverLoader(FavoritesFragment fragment, CoverLoader coverLoader) {
        fragment.coverLoader = coverLoader;
    }
}
