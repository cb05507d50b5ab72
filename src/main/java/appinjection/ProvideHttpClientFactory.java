/*
 * Every get() builds a default OkHttpClient with its own connection pool and dispatcher.
 */
package appinjection;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

public final class ProvideHttpClientFactory {
    public static Provider<OkHttpClient> create() {
        return () -> new OkHttpClient();
    }
}
