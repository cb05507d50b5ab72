/*
 * Sets AdvancedSettingsFragment's AppSettingsManager field directly; until it runs, the fragment
 * has no settings manager.
 */
package settingsfeature;

import org.calriren.gbaemu.app.mobile.feature.settings.AdvancedSettingsFragment;
import org.calriren.gbaemu.app.shared.settings.AppSettingsManager;

public abstract class AdvancedSettingsFragmentInjector {
    public static void injectAppSettingsManager(AdvancedSettingsFragment fragment, AppSettingsManager appSettingsManager) {
        fragment.appSettingsManager = appSettingsManager;
    }
}
