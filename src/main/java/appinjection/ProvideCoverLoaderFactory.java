/*
 * Creates a CoverLoader on each get(), built from the context provider's current value.
 */
package appinjection;

import android.content.Context;

import covers.CoverLoader;

import javax.inject.Provider;

public final class ProvideCoverLoaderFactory {
    public static Provider<CoverLoader> create(Provider<Context> application) {
        return () -> new CoverLoader(application.get());
    }
}
