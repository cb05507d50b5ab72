/*
 * Makes a StatesPreviewManager, which stores slot preview bitmaps, on each get() from the
 * directories manager.
 */
package appinjection;

import gamestate.StatesPreviewManager;
import storage.DirectoriesManager;

import javax.inject.Provider;

public final class ProvideStatesPreviewManagerFactory {
    public static Provider<StatesPreviewManager> create(Provider<DirectoriesManager> directoriesManager) {
        return () -> new StatesPreviewManager(directoriesManager.get());
    }
}
