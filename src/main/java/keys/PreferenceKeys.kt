/*
 * Both members hold the same resource id, so reading either gives the same stored preference.
 */
package keys

import app.R

/**
 * String resource ids of preference keys that several screens share.
 */
object PreferenceKeys {
    val pref_key_games_folder = R.string.pref_key_games_folder

    /**
     * The folder picker saves the chosen games folder under the same key.
     */
    val actionSaveDir = R.string.pref_key_games_folder
}
