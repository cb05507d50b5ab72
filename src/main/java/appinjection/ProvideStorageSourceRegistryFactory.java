/*
 * Turns the set of storage sources into a registry, and the set is taken from its provider at the
 * moment get() runs.
 */
package appinjection;

import android.content.Context;

import indexing.StorageSource;
import indexing.StorageSourceRegistry;

import java.util.Set;
import javax.inject.Provider;

public final class ProvideStorageSourceRegistryFactory {
    public static Provider<StorageSourceRegistry> create(Provider<Context> application,
            Provider<Set<StorageSource>> storageSources) {
        return () -> new StorageSourceRegistry(storageSources.get());
    }
}
