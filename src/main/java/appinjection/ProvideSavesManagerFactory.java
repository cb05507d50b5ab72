/*
 * Each get() wraps the directories manager's current value in a new SavesManager.
 */
package appinjection;

import com.swordfish.lemuroid.lib.saves.SavesManager;
import storage.DirectoriesManager;

import javax.inject.Provider;

public final class ProvideSavesManagerFactory {
    public static Provider<SavesManager> create(Provider<DirectoriesManager> directoriesManager) {
        return () -> new SavesManager(directoriesManager.get());
    }
}
