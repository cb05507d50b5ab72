/*
 * Builds SavesCoherency over both the save-RAM store and the state store; each get() resolves both
 * providers and returns a new object.
 */
package appinjection;

import com.swordfish.lemuroid.lib.saves.SavesManager;
import com.swordfish.lemuroid.lib.saves.StatesManager;
import gamestate.SavesCoherency;

import javax.inject.Provider;

public final class ProvideSavesCoherencyFactory {
    public static Provider<SavesCoherency> create(Provider<SavesManager> savesManager,
            Provider<StatesManager> statesManager) {
        return () -> new SavesCoherency(savesManager.get(), statesManager.get());
    }
}
