/*
 * Puts a GameMetadata over the metadata database, which is pulled from its provider on each get().
 */
package appinjection;

import indexing.GameMetadata;
import indexing.MetadataDatabase;

import javax.inject.Provider;

public final class ProvideGameMetadataFactory {
    public static Provider<GameMetadata> create(Provider<MetadataDatabase> metadataDatabase) {
        return () -> new GameMetadata(metadataDatabase.get());
    }
}
