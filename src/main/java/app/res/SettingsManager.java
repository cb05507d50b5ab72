package app.res;

import app.R;

/**
 * String ids of build settings read at start.
 */
public abstract class SettingsManager {
    public static int debugEnabled = R.string.debug_enabled;
}
