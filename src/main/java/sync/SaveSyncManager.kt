/*
 * Availability depends on Play services and on the sign-in state. sync runs on the IO dispatcher
 * and compares modification times with DriveAppData's listing, so only the transfers are left to
 * DriveAppData. When it finishes, the time is stored.
 */
package sync

import android.content.Context
import cloudsync.DriveAppData
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.Scope
import com.google.api.services.drive.DriveScopes
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.calriren.gbaemu.gba.savesync.ActivateGoogleDriveActivity
import storage.DirectoriesManager

/**
 * Keeps the saves and states folders in step with the Drive app-data folder of the signed-in
 * account: on each sync the newer side of every file wins.
 */
class SaveSyncManager(private val context: Context, private val directoriesManager: DirectoriesManager) {
    /**
     * A private file, separate from the app's default preferences, that holds only the last sync
     * time.
     */
    private val prefs = context.getSharedPreferences("save_sync", Context.MODE_PRIVATE)

    /**
     * Drive sign-in needs Google Play services.
     */
    fun isSupported(): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

    /**
     * A signed-in account that granted Drive app-data access.
     */
    fun isConfigured(): Boolean = account() != null

    fun isAvailable(): Boolean = isSupported()

    fun accountName(): String? = account()?.email

    /**
     * Where the user signs in to Drive.
     */
    fun getSettingsActivity(): Class<*> = ActivateGoogleDriveActivity::class.java

    /**
     * Time of the last finished sync, 0 before the first.
     */
    fun getLastSyncTime(): Long = prefs.getLong(KEY_LAST_SYNC, 0L)

    suspend fun sync() = withContext(Dispatchers.IO) {
        // Without a signed-in account, sync returns at once and leaves the last sync time
        // unchanged.
        val drive = DriveAppData(context, accountName() ?: return@withContext)
        val remote = drive.list()
        mapOf("saves" to directoriesManager.getSavesDirectory(), "states" to directoriesManager.getStatesDirectory())
            .forEach { (name, folder) ->
                val local = folder.walkTopDown().filter { it.isFile }.associateBy { "$name/${it.relativeTo(folder).path}" }
                local.forEach { (path, file) ->
                    if (file.lastModified() > (remote[path] ?: -1L)) drive.upload(path, file)
                }
                remote.filterKeys { it.startsWith("$name/") }.forEach { (path, time) ->
                    if (time > (local[path]?.lastModified() ?: -1L)) {
                        drive.download(path, File(folder, path.removePrefix("$name/")))
                    }
                }
            }
        prefs.edit().putLong(KEY_LAST_SYNC, System.currentTimeMillis()).apply()
    }

    private fun account(): GoogleSignInAccount? = GoogleSignIn.getLastSignedInAccount(context)
        ?.takeIf { GoogleSignIn.hasPermissions(it, Scope(DriveScopes.DRIVE_APPDATA)) }

    companion object {
        private const val KEY_LAST_SYNC = "last_sync"
    }
}
