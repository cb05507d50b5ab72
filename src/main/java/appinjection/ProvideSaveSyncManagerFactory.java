/*
 * Creates a SaveSyncManager with the context and the directories manager, both resolved again on
 * each get() call.
 */
package appinjection;

import android.content.Context;

import storage.DirectoriesManager;
import sync.SaveSyncManager;

import javax.inject.Provider;

public final class ProvideSaveSyncManagerFactory {
    public static Provider<SaveSyncManager> create(Provider<Context> application,
            Provider<DirectoriesManager> directoriesManager) {
        return () -> new SaveSyncManager(application.get(), directoriesManager.get());
    }
}
