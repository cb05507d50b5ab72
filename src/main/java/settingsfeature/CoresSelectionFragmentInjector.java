/*
 * Hands CoresSelectionFragment a CoresSelectionPreferences, the builder the TV settings also use,
 * so both screens store under the same CoresSelection keys.
 */
package settingsfeature;

import preferences.CoresSelectionPreferences;

import org.calriren.gbaemu.app.mobile.feature.settings.CoresSelectionFragment;

public abstract class CoresSelectionFragmentInjector {
    public static void injectCoresSelectionPreferences(CoresSelectionFragment fragment, CoresSelectionPreferences coresSelectionPreferences) {
        fragment.coresSelectionPreferences = coresSelectionPreferences;
    }
}
