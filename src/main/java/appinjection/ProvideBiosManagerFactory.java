/*
 * Each get() constructs a fresh BiosManager around whatever DirectoriesManager its provider
 * returns at that moment.
 */
package appinjection;

import bios.BiosManager;
import storage.DirectoriesManager;

import javax.inject.Provider;

public final class ProvideBiosManagerFactory {
    public static Provider<BiosManager> create(Provider<DirectoriesManager> directoriesManager) {
        return () -> new BiosManager(directoriesManager.get());
    }
}
