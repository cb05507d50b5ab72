/*
 * Lets the user pick a folder with the system document-tree picker and stores its URI under the
 * actionSaveDir preference. onCreate starts the picker with request code 1 only on a fresh start
 * and sets lastProcess to "picker". For an OK result, onActivityResult compares the returned URI
 * with the stored string. When they differ, it swaps the persisted read grants and saves the new
 * URI. Storage state is refreshed after any OK result, and every result ends with lastProcess set
 * to "default" and the activity finishing.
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
import app.prefs.AppPrefs
import keys.PreferenceKeys
import preferences.PreferencesProvider
import app.res.StringIds
import app.ui.ErrorDialogs
import javax.inject.Inject

class StorageFrameworkPickerLauncher : BaseActivity() {

  companion object {
    fun launch(context: Context) {
      context.startActivity(Intent(context, StorageFrameworkPickerLauncher::class.java))
    }
  }

  @Inject
  lateinit var appPreferences: AppPrefs
  @Inject
  lateinit var directoriesManager: DirectoriesManager

  private fun showErrorDialog() {
    val dirPath = directoriesManager.getPath()
    val text = getString(StringIds.error_picker_unavailable, dirPath)
    val errorTitle = getString(StringIds.error_title)
    ErrorDialogs.show(this, text, errorTitle) {
      finish()
    }
  }

  private fun refreshStorageState() {
    StorageAccess.refresh(applicationContext)
  }

  @Suppress("DEPRECATION")
  override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
    super.onActivityResult(requestCode, resultCode, resultData)

    if (requestCode == 1 && resultCode == RESULT_OK) {
      val prefs = PreferencesProvider.instance.getPreferences(this)
      val actionSaveDir = getString(PreferenceKeys.actionSaveDir)
      val oldFolder = prefs.getString(actionSaveDir, null)
      var newFolder = resultData?.data

      // A null URI, or picking the same folder that is already stored, leaves both the grants and
      // the preference unchanged.
      newFolder?.let { nf ->
        if (nf.toString() != oldFolder) {
          // take permission
          replaceUriPermission(nf)

          prefs.edit {
            putString(actionSaveDir, nf.toString())
          }
        }
      }

      refreshStorageState()
    }

    appPreferences.lastProcess = "default"
    finish()
  }

  @Suppress("DEPRECATION")
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Skipping the launch on recreation keeps a second picker from opening over the first.
    if (savedInstanceState == null) {
      val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).apply {
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
        addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION)
        putExtra(Intent.EXTRA_LOCAL_ONLY, true)
      }
      try {
        startActivityForResult(intent, 1)
        appPreferences.lastProcess = "picker"
      } catch (e: Exception) {
        showErrorDialog()
      }
    }
  }

  /**
   * Releases every persisted read grant the app holds other than the one for newUri, then takes a
   * read grant on newUri. Afterwards only the new URI keeps a persisted read grant.
   */
  private fun replaceUriPermission(newUri: Uri) {
    val persistedList = contentResolver.persistedUriPermissions
      .filter { it.isReadPermission }
      .filterNot { it.uri == newUri }

    persistedList.forEach {
      contentResolver.releasePersistableUriPermission(
        it.uri,
        Intent.FLAG_GRANT_READ_URI_PERMISSION
      )
    }

    contentResolver.takePersistableUriPermission(newUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
  }
}
