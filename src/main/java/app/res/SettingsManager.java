package app.res;

/**
 * Ids of the build settings read at start-up.
 */
public abstract class SettingsManager {

    /** "true" turns the debug features on. */
    public static int debugEnabled = app.R.string.debug_enabled;

}
