/*
 * Builds a ShortcutsGenerator from the context and an HTTP client, both taken from their providers
 * every time get() is invoked.
 */
package appinjection;

import android.content.Context;

import okhttp3.OkHttpClient;
import shortcuts.ShortcutsGenerator;

import javax.inject.Provider;

/**
 * The ShortcutsGenerator the game interactor takes.
 */
public final class ProvideShortcutsGeneratorFactory {
    public static Provider<ShortcutsGenerator> create(Provider<Context> application,
            Provider<OkHttpClient> httpClient) {
        return () -> new ShortcutsGenerator(application.get(), httpClient.get());
    }
}
