package app.res;

import app.R;

/**
 * Ids of the build settings the app reads at start.
 */
public abstract class SettingsManager {
    public static int debugEnabled = R.string.debug_enabled;
}
