/*
 * Combines core selection and library handling into a GameLauncher, resolving both providers at
 * get() time, in argument order.
 */
package appinjection;

import core.CoresSelection;
import gamelaunch.GameLauncher;
import library.LibraryHandler;

import javax.inject.Provider;

public final class ProvideGameLauncherFactory {
    public static Provider<GameLauncher> create(Provider<CoresSelection> coresSelection,
            Provider<LibraryHandler> libraryHandler) {
        return () -> new GameLauncher(coresSelection.get(), libraryHandler.get());
    }
}
