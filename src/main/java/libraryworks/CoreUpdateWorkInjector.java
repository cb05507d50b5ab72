/*
 * Three setters fill CoreUpdateWork's database, core updater and core selection fields from
 * outside; each must run before the work reads its field, since nothing here checks for null.
 */
package libraryworks;

import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase;
import core.CoreUpdater;
import core.CoresSelection;

import org.calriren.gbaemu.app.shared.library.CoreUpdateWork;

public abstract class CoreUpdateWorkInjector {
    public static void injectRetrogradeDatabase(CoreUpdateWork work, RetrogradeDatabase retrogradeDatabase) {
        work.retrogradeDatabase = retrogradeDatabase;
    }

    public static void injectCoreUpdater(CoreUpdateWork work, CoreUpdater coreUpdater) {
        work.coreUpdater = coreUpdater;
    }

    public static void injectCoresSelection(CoreUpdateWork work, CoresSelection coresSelection) {
        work.coresSelection = coresSelection;
    }
}
