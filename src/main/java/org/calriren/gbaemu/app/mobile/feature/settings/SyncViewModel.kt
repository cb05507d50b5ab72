/*
 * Exposes three settings as flows: the sync switch, the chosen games folder, and whether any
 * storage framework source is set. The preference keys are read from resources once, when the view
 * model is built. Each flow follows its preference for as long as it is collected.
 */
package org.calriren.gbaemu.app.mobile.feature.settings

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.R
import com.fredporciuncula.flow.preferences.FlowSharedPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Settings state the settings screen follows while it is shown, read from the preferences.
 */
class SyncViewModel(context: Context, private val store: FlowSharedPreferences) : ViewModel() {
    private val saveSyncKey = context.getString(R.string.pref_key_save_sync_enable)
    private val folderKey = context.getString(R.string.pref_key_games_folder)
    /**
     * Picked files are a string set. With folder "" and files {x}, syncStatusFlow gives true; with
     * both empty, it gives false.
     */
    private val pickedFilesKey = context.getString(R.string.pref_picked_files)

    /**
     * Whether save sync is switched on.
     */
    fun syncEnabledFlow(): Flow<Boolean> = store.getBoolean(saveSyncKey, false).asFlow()

    /**
     * Whether the library reads games through the storage framework (a folder or picked files),
     * which it copies locally.
     */
    fun syncStatusFlow(): Flow<Boolean> =
        combine(syncUriFlow(), store.getStringSet(pickedFilesKey, emptySet()).asFlow()) { folder, files ->
            folder.isNotEmpty() || files.isNotEmpty()
        }

    /**
     * The games folder's tree URI, "" when none is chosen.
     */
    fun syncUriFlow(): Flow<String> = store.getString(folderKey, "").asFlow()

    class Factory(private val context: Context, private val store: FlowSharedPreferences) : ViewModelProvider.Factory {
        // create ignores modelClass and always builds a SyncViewModel with the application
        // context, so the view model holds no activity.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = SyncViewModel(context.applicationContext, store) as T
    }
}
