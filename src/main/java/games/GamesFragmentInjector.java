package games;

import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase;
import covers.CoverLoader;
import interaction.GameInteractor;

import org.calriren.gbaemu.app.mobile.feature.games.GamesFragment;

public abstract class GamesFragmentInjector {
    public static void injectRetrogradeDatabase(GamesFragment fragment, RetrogradeDatabase retrogradeDatabase) {
        fragment.retrogradeDatabase = retrogradeDatabase;
    }

    public static void injectGameInteractor(GamesFragment fragment, GameInteractor gameInteractor) {
        fragment.gameInteractor = gameInteractor;
    }

    public static void injectCoverLoader(GamesFragment fragment, CoverLoader coverLoader) {
        fragment.coverLoader = coverLoader;
    }
}
