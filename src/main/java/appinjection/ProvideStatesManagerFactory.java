/*
 * Creates a StatesManager over the directories manager; BaseGameActivity uses one for slot states
 * and auto-save states.
 */
package appinjection;

import com.swordfish.lemuroid.lib.saves.StatesManager;
import storage.DirectoriesManager;

import javax.inject.Provider;

public final class ProvideStatesManagerFactory {
    public static Provider<StatesManager> create(Provider<DirectoriesManager> directoriesManager) {
        return () -> new StatesManager(directoriesManager.get());
    }
}
