/*
 * onCreate puts the root step in place once. Each openFolder call stacks a SubfolderPickerFragment
 * on supportFragmentManager, carrying the folder in EXTRA_FOLDER, so Back pops one folder at a
 * time.
 */
package org.calriren.gbaemu.app.tv.folderpicker

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.leanback.app.GuidedStepSupportFragment
import app.folderpicker.StorageRootPickerFragment
import app.folderpicker.SubfolderPickerFragment
import base.BaseActivity

/**
 * TV folder picker: the storage roots first, then one step a folder. Select finishes with the shown
 * folder's path as RESULT_DIRECTORY_PATH.
 */
class TVFolderPickerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity keeps its restored fragments, so the root is added only on first
        // creation.
        if (savedInstanceState == null) {
            GuidedStepSupportFragment.addAsRoot(this, StorageRootPickerFragment(), android.R.id.content)
        }
    }

    fun openFolder(folder: String) {
        val fragment = SubfolderPickerFragment()
        fragment.arguments = bundleOf("EXTRA_FOLDER" to folder)
        GuidedStepSupportFragment.add(supportFragmentManager, fragment)
    }
}
