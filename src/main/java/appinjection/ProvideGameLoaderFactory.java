/*
 * Gathers everything game loading touches: the indexer, the state and save stores, core variables,
 * the database, save coherency, directories and BIOS.
 */
package appinjection;

import bios.BiosManager;
import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase;
import com.swordfish.lemuroid.lib.saves.SavesManager;
import com.swordfish.lemuroid.lib.saves.StatesManager;
import core.CoreVariablesManager;
import gamestate.SavesCoherency;
import indexing.GameLibraryIndexer;
import loader.GameLoader;
import storage.DirectoriesManager;

import javax.inject.Provider;

public final class ProvideGameLoaderFactory {
    public static Provider<GameLoader> create(Provider<GameLibraryIndexer> gameLibraryIndexer,
            Provider<StatesManager> statesManager, Provider<SavesManager> savesManager,
            Provider<CoreVariablesManager> coreVariablesManager, Provider<RetrogradeDatabase> retrogradeDatabase,
            Provider<SavesCoherency> savesCoherency, Provider<DirectoriesManager> directoriesManager,
            Provider<BiosManager> biosManager) {
        // Eight providers are resolved, in the constructor's parameter order, every time get()
        // runs; a failure in any of them propagates out of get() before the loader exists.
        return () -> new GameLoader(gameLibraryIndexer.get(), statesManager.get(), savesManager.get(),
                coreVariablesManager.get(), retrogradeDatabase.get(), savesCoherency.get(), directoriesManager.get(),
                biosManager.get());
    }
}
