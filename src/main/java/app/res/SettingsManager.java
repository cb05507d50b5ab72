package app.res;

/**
 * Ids of the build settings read at start-up.
 */
public abstract class SettingsManager {

    /** "true" turns the debug features on. */
    public static int debugEnabled = app.R.string.debug_enabled;

import app.R;

 * String ids of build settings read at start.
    public static int debugEnabled = R.string.debug_enabled;
}
