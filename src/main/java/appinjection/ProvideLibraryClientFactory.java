package appinjection;

import android.content.Context;

import okhttp3.OkHttpClient;
import shortcuts.ShortcutsGenerator;

import javax.inject.Provider;

/**
 * The library client is the ShortcutsGenerator the game interactor takes.
 */
public final class ProvideLibraryClientFactory {
    public static Provider<ShortcutsGenerator> create(Provider<Context> application,
            Provider<OkHttpClient> httpClient) {
        return () -> new ShortcutsGenerator(application.get(), httpClient.get());
    }
}
