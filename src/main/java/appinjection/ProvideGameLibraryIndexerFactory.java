/*
 * Connects the indexer to the database, the registry of storage sources, the metadata lookup and
 * BIOS management.
 */
package appinjection;

import bios.BiosManager;
import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase;
import indexing.GameLibraryIndexer;
import indexing.GameMetadata;
import indexing.StorageSourceRegistry;

import javax.inject.Provider;

public final class ProvideGameLibraryIndexerFactory {
    public static Provider<GameLibraryIndexer> create(Provider<RetrogradeDatabase> retrogradeDatabase,
            Provider<StorageSourceRegistry> storageSourceRegistry, Provider<GameMetadata> gameMetadata,
            Provider<BiosManager> biosManager) {
        // All four providers are resolved before construction, and each get() produces a separate
        // indexer.
        return () -> new GameLibraryIndexer(retrogradeDatabase.get(), storageSourceRegistry.get(), gameMetadata.get(),
                biosManager.get());
    }
}
