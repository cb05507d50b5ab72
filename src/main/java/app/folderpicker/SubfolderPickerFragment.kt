/*
 * Shows one directory's subfolders as guided-step choices, then either returns that directory as
 * the picked result or descends into a chosen subfolder through the hosting
 * TVFolderPickerActivity. onCreate must set directory from the "EXTRA_FOLDER" argument before
 * super.onCreate, because the actions and guidance built afterwards read it. Button ids 0 and 1
 * are Select and Cancel. Subfolder entries carry their absolute path in the description, which is
 * handed to openFolder.
 */
package app.folderpicker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import app.res.StringIds
import java.io.File
import org.calriren.gbaemu.app.tv.folderpicker.TVFolderPickerActivity

class SubfolderPickerFragment : GuidedStepSupportFragment() {

	lateinit var directory: File

	companion object{
	}

	override fun onCreateActions(
		actions: MutableList<GuidedAction>,
		savedInstanceState: Bundle?
	) {
		super.onCreateActions(actions, savedInstanceState)
		// listFiles returns null when the directory cannot be listed, and then no subfolder
		// actions are added; plain files are dropped, leaving only directories.
		val children = directory.listFiles()?.filter{ it.isDirectory}
		// All subfolders share id 2, so their clicks reach the else branch. That branch passes the
		// absolute path held in the description.
		children?.forEach{ subfolder -> addAction(actions, 2, subfolder.name, subfolder.absolutePath) }

	}

	override fun onCreate(savedInstanceState: Bundle?) {
		arguments?.getString("EXTRA_FOLDER")?.let{
			directory = File(it)
		} ?: throw IllegalArgumentException("EXTRA_FOLODER cannot be null")
		super.onCreate(savedInstanceState)

	}

	override fun onCreateButtonActions(
		actions: MutableList<GuidedAction>,
		savedInstanceState: Bundle?
	) {
		super.onCreateButtonActions(actions, savedInstanceState)
		addAction(actions, 0, getString(StringIds.select), "")
		addAction(actions, 1, getString(StringIds.cancel), "")
	}

	override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
		return GuidanceStylist.Guidance(directory.name, "", getString(StringIds.folderPickerDescription), null)
	}


	override fun onGuidedActionClicked(action: GuidedAction) {
		if(action.id == 0L){
			val returnIntent = Intent()
			// Select returns the directory currently shown, not a subfolder, under
			// "RESULT_DIRECTORY_PATH" together with RESULT_OK.
			returnIntent.putExtra("RESULT_DIRECTORY_PATH", this@SubfolderPickerFragment.directory.absolutePath)
			this@SubfolderPickerFragment.activity?.setResult(Activity.RESULT_OK, returnIntent)
			this@SubfolderPickerFragment.activity?.finish()
		} else if(action.id == 1L){

			this@SubfolderPickerFragment.activity?.finish()

		} else {
			// Any other action is a subfolder entry: navigate into it
			(this@SubfolderPickerFragment.activity as TVFolderPickerActivity).openFolder(action.description.toString())
		}
	}

	fun addAction(actions: MutableList<GuidedAction>, id: Long, title: String, desc: String){
		val action: GuidedAction = GuidedAction.Builder(activity).id(id).title(title).description(desc).build()

		actions.add(action)
	}
}
