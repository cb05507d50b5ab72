/*
 * Field setters for AllGamesFragment's database, game interactor and cover loader. Each assigns
 * the fragment's field directly, and the order does not matter because no setter reads another
 * field.
 */
package search;

import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase;
import covers.CoverLoader;
import interaction.GameInteractor;

import org.calriren.gbaemu.app.mobile.feature.search.AllGamesFragment;

public abstract class AllGamesFragmentInjector {
    /**
     * The fragment's fields must not be private, or these direct writes would not compile.
     */
    public static void injectRetrogradeDatabase(AllGamesFragment fragment, RetrogradeDatabase retrogradeDatabase) {
        fragment.retrogradeDatabase = retrogradeDatabase;
    }

    public static void injectGameInteractor(AllGamesFragment fragment, GameInteractor gameInteractor) {
        fragment.gameInteractor = gameInteractor;
    }

    public static void injectCoverLoader(AllGamesFragment fragment, CoverLoader coverLoader) {
        fragment.coverLoader = coverLoader;
    }
}
