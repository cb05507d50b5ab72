/*
 * Creates a CoreUpdater on each get() from the directories manager and HTTP client providers, both
 * read at that moment.
 */
package appinjection;

import core.CoreUpdater;
import okhttp3.OkHttpClient;
import storage.DirectoriesManager;

import javax.inject.Provider;

public final class ProvideCoreUpdaterFactory {
    public static Provider<CoreUpdater> create(Provider<DirectoriesManager> directoriesManager,
            Provider<OkHttpClient> httpClient) {
        return () -> new CoreUpdater(directoriesManager.get(), httpClient.get());
    }
}
