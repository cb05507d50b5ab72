/*
 * Makes an ExternalStorageSource from the context each time get() is called, with no caching of
 * its own.
 */
package appinjection;

import android.content.Context;

import indexing.ExternalStorageSource;

import javax.inject.Provider;

public final class ProvideExternalStorageSourceFactory {
    public static Provider<ExternalStorageSource> create(Provider<Context> application) {
        return () -> new ExternalStorageSource(application.get());
    }
}
