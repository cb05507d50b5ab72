/*
 * Carries out settings actions against a context and a DirectoriesManager. These actions open
 * storage-framework file pickers, delete the contents of the cache directory, reset stored data,
 * and clear library preferences before going back to the first screen. clearAllData is the broad
 * reset: it wipes two preference stores and the stored storage access, queues a clean-all cache
 * job, and then calls clearCacheFiles to delete local cache entries at once. Only the two
 * constructor fields are kept as state.
 */
package org.calriren.gbaemu.app.shared.settings;

import android.content.Context;

import storage.DirectoriesManager;

import java.io.File;

import kotlin.ResultKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

import app.navigation.Navigator;

import org.calriren.gbaemu.app.shared.storage.cache.CacheCleanerWork;

import preferences.PreferencesProvider;

import app.prefs.AppPrefs;

import app.flow.StorageAccess;

public final class AppSettingsManager {
    public final Context context;
    public final DirectoriesManager directoriesManager;

    public AppSettingsManager(Context context, DirectoriesManager directoriesManager) {
        this.context = context;
        this.directoriesManager = directoriesManager;
    }

    public final void launchSingleFilePicker() {
        StorageFrameworkPickSingleLauncher.Companion.launch(this.context);
    }

    public final void launchFilePicker() {
        StorageFrameworkPickerLauncher.Companion.launch(this.context);
    }

    // Deletes every entry of the directory, ignoring failures on single entries
    public final void clearCacheFiles() {
        // listFiles gives null when the directory is missing or cannot be listed, hence the check;
        // an empty directory gives an empty array and nothing is deleted.
        File[] cacheEntries = this.directoriesManager.getCacheDirectory().listFiles();
        if (cacheEntries != null) {
            for (File it : cacheEntries) {
                try {
                    Intrinsics.checkNotNull(it);
                    FilesKt.deleteRecursively(it);
                } catch (Throwable th) {
                    // The failure is wrapped into a result value and discarded, so the loop goes
                    // on to the next entry.
                    ResultKt.createFailure(th);
                }
            }
        }
    }

    public final void clearAllData() {
        PreferencesProvider.INSTANCE.getDefaultPreferences(this.context).edit().clear().apply();
        PreferencesProvider.INSTANCE.getSettingsPreferences(this.context).edit().clear().apply();
        // The application context is used for the storage access clear and the cache job, so they
        // are not bound to an activity context passed in.
        Context applicationContext = this.context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        StorageAccess.INSTANCE.clear(applicationContext);
        Context applicationContext2 = this.context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
        CacheCleanerWork.Companion.enqueueCleanAll(applicationContext2);
        // Runs after the cache job is queued, so the files present now are removed immediately
        // rather than only when the job runs.
        clearCacheFiles();
    }

    public final void clearLibrary() {
        AppPrefs.Companion.getInstance(this.context).clearPrefs();
        // Preferences are cleared first, so the initial screen opens with the library settings
        // already reset.
        Navigator.INSTANCE.openInitialScreen(this.context);
    }
}
