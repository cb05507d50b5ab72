/*
 * Starts library indexing as WorkManager work kept unique by one name, asks for storage reading
 * where it is missing, and opens this app's system settings page.
 */
package library

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import org.calriren.gbaemu.app.shared.library.LibraryIndexWork

/**
 * The library scan: one LibraryIndexWork at a time under one unique name, whose results the main
 * screen watches, and the storage access it needs.
 */
object LibraryScanner {
    /**
     * The work class's fully qualified name; anything watching the scan must look it up by this
     * same name.
     */
    fun uniqueWorkName(): String = LibraryIndexWork::class.java.name

    /**
     * A scan asked for while another runs replaces it.
     */
    fun enqueueUniqueWork(applicationContext: Context) {
        // The request carries no constraints, so WorkManager may start it at once.
        WorkManager.getInstance(applicationContext).enqueueUniqueWork(
            uniqueWorkName(),
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequestBuilder<LibraryIndexWork>().build()
        )
    }

    /**
     * Asks for storage reading where it is still missing, then scans the library again: the
     * folder and files picked through the system pickers need no permission.
     */
    fun requestStoragePermission(activity: Activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The permission dialog shows asynchronously under request code 0.
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 0)
        }
        // Enqueued whether or not the permission is granted yet, since the user's answer only
        // arrives later.
        enqueueUniqueWork(activity.applicationContext)
    }

    /**
     * The system's settings page of this app, where its storage access is granted.
     */
    fun openStorageSettings(activity: Activity) {
        // Uri.fromParts gives a package URI naming this app, which the settings action needs to
        // open its details page.
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        )
    }
}
