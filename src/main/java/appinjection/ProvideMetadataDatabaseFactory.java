/*
 * Returns a new MetadataDatabase from its no-argument constructor each time get() is called.
 */
package appinjection;

import android.content.Context;

import indexing.MetadataDatabase;

import javax.inject.Provider;

public final class ProvideMetadataDatabaseFactory {
    public static Provider<MetadataDatabase> create(Provider<Context> application) {
        return () -> new MetadataDatabase();
    }
}
