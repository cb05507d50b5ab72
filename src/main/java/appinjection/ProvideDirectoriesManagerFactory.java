/*
 * Builds a DirectoriesManager from the context; several other providers here take its provider as
 * their input.
 */
package appinjection;

import android.content.Context;

import storage.DirectoriesManager;

import javax.inject.Provider;

public final class ProvideDirectoriesManagerFactory {
    public static Provider<DirectoriesManager> create(Provider<Context> application) {
        return () -> new DirectoriesManager(application.get());
    }
}
