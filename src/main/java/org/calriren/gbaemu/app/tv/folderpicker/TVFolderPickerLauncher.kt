/*
 * launch starts this screen, which at once opens TVFolderPickerActivity for request 1 and waits.
 * On a result it stores the picked path as a file uri under the actionSaveDir preference and
 * refreshes StorageAccess. The screen closes whether or not a folder was picked.
 */
package org.calriren.gbaemu.app.tv.folderpicker

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.edit
import app.flow.StorageAccess
import base.BaseActivity
import java.io.File
import keys.PreferenceKeys
import preferences.PreferencesProvider

/**
 * Picks the games folder with the TV folder picker and stores it, then closes.
 */
class TVFolderPickerLauncher : BaseActivity() {

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, TVFolderPickerLauncher::class.java))
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only first creation starts the picker, so a recreated launcher waits for the pending
        // result instead of opening a second picker.
        if (savedInstanceState == null) {
            startActivityForResult(Intent(this, TVFolderPickerActivity::class.java), 1)
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)
        val path = resultData?.getStringExtra("RESULT_DIRECTORY_PATH")
        if (requestCode == 1 && resultCode == RESULT_OK && path != null) {
            PreferencesProvider.instance.getPreferences(this).edit {
                putString(getString(PreferenceKeys.actionSaveDir), Uri.fromFile(File(path)).toString())
            }
            // The refresh runs after the preference is written, so it sees the new folder.
            StorageAccess.refresh(applicationContext)
        }
        finish()
    }
}
