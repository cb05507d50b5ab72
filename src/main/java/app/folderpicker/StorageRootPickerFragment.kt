/*
 * Lists the device's storage volumes as guided-step choices on a TV screen and hands the chosen
 * volume's path to the hosting TVFolderPickerActivity. onCreateActions asks findStorageRoots for
 * the volume roots and builds one action per root, with the root's path as the action's
 * description. A click on id 1, the Cancel button, finishes the activity. Any other click passes
 * that description to openFolder, so the host activity must be a TVFolderPickerActivity.
 */
package app.folderpicker

import android.os.Bundle
import android.os.Environment
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import app.res.StringIds
import java.io.File
import org.calriren.gbaemu.app.tv.folderpicker.TVFolderPickerActivity

class StorageRootPickerFragment : GuidedStepSupportFragment() {

	private fun addAction(actions: MutableList<GuidedAction>, id: Long, title: String, desc: String){
		val action: GuidedAction = GuidedAction.Builder(activity).id(id).title(title).description(desc).build()

		actions.add(action)
	}

	override fun onCreateActions(
		actions: MutableList<GuidedAction>,
		savedInstanceState: Bundle?
	) {
		super.onCreateActions(actions, savedInstanceState)

		// If any external files dir lacks "/Android/data/", indexOf returns -1 and substring
		// throws. runCatching then replaces the whole list with the primary external storage
		// directory.
		val storageRoots = runCatching{ findStorageRoots() }.getOrNull() ?: listOf(Environment.getExternalStorageDirectory())
		for((index, root) in storageRoots.withIndex()){
			// Only the first root is labelled internal; later roots are labelled with their index,
			// so the second root is passed "1".
			val title = if(index == 0) getString(StringIds.internalStorage) else getString(StringIds.externalStorage, index.toString())
			// All roots share id 2, and any clicked id other than 1 is opened by its path (the description).
			addAction(actions, 2, title, root.absolutePath )
		}

	}

	override fun onCreateButtonActions(
		actions: MutableList<GuidedAction>,
		savedInstanceState: Bundle?
	) {
		super.onCreateButtonActions(actions, savedInstanceState)
		addAction(actions, 1, getString(StringIds.cancel), "")
	}

	override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
		return GuidanceStylist.Guidance(getString(StringIds.storageRootsTitle), "", getString(StringIds.folderPickerDescription), null)
	}


	override fun onGuidedActionClicked(action: GuidedAction) {
			if(action.id == 1L){

				this@StorageRootPickerFragment.activity?.finish()
			} else {
				(this@StorageRootPickerFragment.activity as TVFolderPickerActivity).openFolder(action.description.toString())
			}
	}

	// Derives each storage root by cutting the app-specific part off its external files dir
	fun findStorageRoots(): List<File> {
		return requireContext().getExternalFilesDirs(null).filterNotNull().map{
			// For example, "/storage/emulated/0/Android/data/pkg/files" is cut to
			// "/storage/emulated/0".
			File(it.absolutePath.substring(0, it.absolutePath.indexOf("/Android/data/")))
		}.filter{
			it.exists()
		}
	}

	companion object{

	}
}
