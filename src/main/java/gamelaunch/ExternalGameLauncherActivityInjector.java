/*
 * Static setters that store the database, library handler, core selection and game launcher in the
 * matching fields of ExternalGameLauncherActivity. They only assign, so they must all run before
 * the activity uses those fields. The setters are independent of one another and may run in any
 * order.
 */
package gamelaunch;

import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase;
import core.CoresSelection;
import library.LibraryHandler;

import org.calriren.gbaemu.app.shared.game.ExternalGameLauncherActivity;

public abstract class ExternalGameLauncherActivityInjector {
    public static void injectRetrogradeDatabase(ExternalGameLauncherActivity activity, RetrogradeDatabase retrogradeDatabase) {
        activity.retrogradeDatabase = retrogradeDatabase;
    }

    public static void injectLibraryHandler(ExternalGameLauncherActivity activity, LibraryHandler libraryHandler) {
        activity.libraryHandler = libraryHandler;
    }

    public static void injectCoresSelection(ExternalGameLauncherActivity activity, CoresSelection coresSelection) {
        activity.coresSelection = coresSelection;
    }

    public static void injectGameLauncher(ExternalGameLauncherActivity activity, GameLauncher gameLauncher) {
        activity.gameLauncher = gameLauncher;
    }
}
