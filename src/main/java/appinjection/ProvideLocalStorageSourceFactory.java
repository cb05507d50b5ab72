/*
 * Builds a LocalStorageSource from the directories manager on every get(), with the manager
 * fetched at that moment.
 */
package appinjection;

import android.content.Context;

import indexing.LocalStorageSource;
import storage.DirectoriesManager;

import javax.inject.Provider;

public final class ProvideLocalStorageSourceFactory {
    public static Provider<LocalStorageSource> create(Provider<Context> application,
            Provider<DirectoriesManager> directoriesManager) {
        return () -> new LocalStorageSource(directoriesManager.get());
    }
}
