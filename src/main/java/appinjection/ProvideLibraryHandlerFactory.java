/*
 * Creates a LibraryHandler over the Room database; GameLauncher's provider takes this handler's
 * provider as one input.
 */
package appinjection;

import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase;
import library.LibraryHandler;

import javax.inject.Provider;

public final class ProvideLibraryHandlerFactory {
    public static Provider<LibraryHandler> create(Provider<RetrogradeDatabase> retrogradeDatabase) {
        return () -> new LibraryHandler(retrogradeDatabase.get());
    }
}
