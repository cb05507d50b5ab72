/*
 * Sets the settings manager on a cache cleaner work object by writing its field directly.
 */
package cachework;

import app.settings.SettingsManager;

import org.calriren.gbaemu.app.shared.storage.cache.CacheCleanerWork;

public abstract class CacheCleanerWorkInjector {
    public static void injectSettingsManager(CacheCleanerWork work, SettingsManager settingsManager) {
        work.settingsManager = settingsManager;
    }
}
