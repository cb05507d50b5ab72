/*
 * Lets the user pick one or more files of any type with the system document picker, then stores
 * each newly picked document URI in a preferences string set and takes a persisted read grant on
 * it. onCreate starts the picker with request code 2 only on a fresh start and sets lastProcess to
 * "picker". onActivityResult merges the returned URIs into the stored set, writes the set only
 * when something new was added, refreshes storage state, resets lastProcess to "default" and
 * finishes. If the picker cannot be started, an error dialog naming the directory path is shown,
 * and closing it finishes the activity.
 */
package org.calriren.gbaemu.app.shared.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.edit
import base.BaseActivity
import storage.DirectoriesManager
import app.flow.StorageAccess
import logging.AppLogger
import app.prefs.AppPrefs
import preferences.PreferencesProvider
import app.res.StringIds
import app.ui.ErrorDialogs
import app.util.ContextUtils
import java.util.LinkedHashSet
import javax.inject.Inject

class StorageFrameworkPickSingleLauncher : BaseActivity() {

  companion object {
    fun launch(context: Context) {
      context.startActivity(Intent(context, StorageFrameworkPickSingleLauncher::class.java))
    }
  }

  @Inject
  lateinit var appPreferences: AppPrefs
  @Inject
  lateinit var directoriesManager: DirectoriesManager

  private fun refreshStorageState() {
    StorageAccess.refresh(applicationContext)
  }

  @Suppress("DEPRECATION")
  override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
    super.onActivityResult(requestCode, resultCode, resultData)

    // Only an OK result for request code 2 is processed; a cancelled or other result goes straight
    // to resetting lastProcess and finishing.
    if (requestCode == 2 && resultCode == RESULT_OK) {
      val results = arrayListOf<Uri>()

      // A multiple selection comes back in clipData and a single one in data. Both are read, so a
      // URI found in both appears twice in results, but the check below stores it only once.
      resultData?.clipData?.let { clipData ->
        for (i in 0 until clipData.itemCount) {
          results.add(clipData.getItemAt(i).uri)
        }
      }

      resultData?.data?.let { uri ->
        results.add(uri)
      }

      if (results.size > 0) {
        val prefs = PreferencesProvider.instance.getPreferences(this)
        val key = getString(StringIds.pref_picked_files)
        var processed = false

        // The stored set is copied rather than changed in place. Insertion order is kept, and a
        // missing key (null) starts the set empty.
        var uniqueEntries = LinkedHashSet<String>()
        val entries = prefs.getStringSet(key, null)
        if (entries != null) {
          uniqueEntries.addAll(entries)
        }

        for (uri in results) {
          // Entries are matched by the URI's string form. For example, with {a} stored and picks
          // [a, b], only b gets a grant and is added, and processed becomes true.
          if (uniqueEntries.indexOf(uri.toString()) == -1) {
            persistUriPermission(uri)
            uniqueEntries.add(uri.toString())
            processed = true
            AppLogger.e("[processed]: not in list, added $uri ")
          } else {
            AppLogger.e("[processed]: in list, omit $uri ")
          }
        }

        // Preferences are written only when at least one URI was new; refreshStorageState still
        // runs whenever results were non-empty.
        if (processed) {
          prefs.edit {
            putStringSet(key, uniqueEntries)
          }
        }

        refreshStorageState()
      }
    }

    appPreferences.lastProcess = "default"
    finish()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // A non-null saved state means the activity is being recreated while the picker is already
    // open, so the picker is not started again.
    if (savedInstanceState == null) {
      val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
        type = "*/*"
        addCategory(Intent.CATEGORY_OPENABLE)
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
        addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION)
        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        putExtra(Intent.EXTRA_LOCAL_ONLY, true)
      }
      try {
        startActivityForResult(intent, 2)
        // lastProcess is set only if startActivityForResult did not throw.
        appPreferences.lastProcess = "picker"
      } catch (e: Exception) {
        AppLogger.e("pick error: $e")
        showErrorDialog()
      }
    }
  }

  fun showErrorDialog() {
    val dirPath = directoriesManager.getPath()
    val text = getString(StringIds.error_picker_unavailable, dirPath)
    val errorTitle = getString(StringIds.error_title)
    ErrorDialogs.show(this, text, errorTitle) {
      finish()
    }
  }

  /**
   * A failure to take the grant only shows a toast; the caller still adds the URI to the stored
   * set.
   */
  fun persistUriPermission(uri: Uri) {
    try {
      contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
    } catch (e: Exception) {
      ContextUtils.showToast(this, "cannot take Persistable Uri Permission")
    }
  }
}
