/*
 * Lists a game's cheat codes and lets the user toggle, add, edit and delete them. It returns the
 * enabled codes to the calling activity. While attached, it listens to CheatCodeStore, and the
 * store's saved, edited and deleted callbacks patch the adapter's list in place, so dialog changes
 * appear without a reload. When the view is created, it reads the game and the currently applied
 * code string from the activity intent. It then points the store at the game's own shared
 * preferences and builds the adapter from the stored codes. Apply joins the enabled codes with ";"
 * and, after confirmation, returns them as RESULT_CHEAT_CODE.
 */
package org.calriren.gbaemu.app.mobile.feature.codes

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import res.R
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cheats.CheatCode
import app.ui.ClickBinder
import databinding.FragmentCodesListBinding
import databinding.ItemCodeBinding
import app.dialogs.ConfirmDialog
import logging.AppLogger as Logger
import com.swordfish.lemuroid.lib.library.db.entity.Game
import java.util.UUID

class CodesListFragment : Fragment(), CheatCodeStore.CheatCodeListener {
    /**
     * This is set in onCreateView, and null-safe access guards every use after that.
     */
    private var binding: FragmentCodesListBinding? = null
    private var adapter: CodesAdapter? = null
    private lateinit var appliedCodesMap: Map<String, Boolean>

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registering here and unregistering in onDetach pairs up, so store callbacks only reach
        // an attached fragment.
        CheatCodeStore.addListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.binding = FragmentCodesListBinding.inflate(inflater, container, false)

        return this.binding?.root
    }

    override fun onDetach() {
        CheatCodeStore.removeListener(this)

        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.activity?.let { activity ->
            val game = when {
                // On Android 13 and later, the typed getSerializable overload is used. Older
                // versions use the untyped call with a safe cast, so a value of the wrong type
                // becomes null.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                    activity.intent?.extras?.getSerializable("EXTRA_GAME", Game::class.java)
                else -> @Suppress("DEPRECATION") (activity.intent?.extras?.getSerializable("EXTRA_GAME") as? Game)
            }

            // A preferences name is a file name, so slashes are replaced: for example,
            // "dir/game.gba" becomes "dir_game.gba". A missing game or file name gives "".
            val prefName = game?.fileName?.replace("/", "_") ?: ""

            val currentCheatCodes = activity.intent?.extras?.getString("EXTRA_GAME_CHEAT_CODE") ?: ""

            this.appliedCodesMap = CheatCodeStore.parseEnabledCodes(currentCheatCodes)

            // With no game name, the store is given null preferences instead of one shared file.
            if (prefName != "") {
                CheatCodeStore.setPreferences(
                    activity.getSharedPreferences(prefName, Context.MODE_PRIVATE)
                )
            } else {
                CheatCodeStore.setPreferences(null)
            }
        }

        this.binding?.let { binding ->
            val adapterLocal = CodesAdapter(CheatCodeStore.loadCodes(), this.appliedCodesMap)
            this.adapter = adapterLocal
            binding.codesList.adapter = adapterLocal

            ClickBinder.bind(binding.btnAddCode) {
                showAddCodeDialog()
            }

            ClickBinder.bind(binding.btnHowTo) {
                showHowToDialog()
            }

            ClickBinder.bind(binding.btnApply) {
                // This collects the enabled code strings at the moment of the click. For example,
                // codes A (on), B (off) and C (on) produce "A;C" in the result.
                val result = mutableListOf<String>()

                this.adapter?.codes?.forEach {
                    if (it.enabled) {
                        result.add(it.code)
                    }
                }

                // Confirming sets RESULT_OK with the joined string and finishes the activity,
                // which fades out.
                this.activity?.let { activity ->
                    ConfirmDialog.newInstance(
                        activity.supportFragmentManager,
                        R.string.apply_codes_title,
                        R.string.apply_codes_message
                    ).onConfirm = {
                        Logger.e("[local][global] cheatcode going to apply: ${result.joinToString(";")}")

                        val intent = Intent()
                        intent.putExtra("RESULT_CHEAT_CODE", result.joinToString(";"))

                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    }
                }
            }
        }
    }

    private fun showAddCodeDialog() {
        this.activity?.let { activity ->
            val dialog = CodeEditorSheet.newInstance(
                action = getString(R.string.add_code)
            )

            // This works the same way as the activity's add flow: a new random id and then
            // CheatCodeStore.addCode.
            dialog.onSave = { name, code ->
                val codeId = UUID.randomUUID().toString()
                val newCode = CheatCode(
                    id = codeId,
                    name = name,
                    code = code
                )

                CheatCodeStore.addCode(newCode)
            }

            dialog.show(activity.supportFragmentManager, dialog.tagName)
        }
    }

    private fun showHowToDialog() {
        this.activity?.let { activity ->
            val dialog = CloseSheetFragment.newInstance()

            dialog.show(activity.supportFragmentManager, dialog.tagName)
        }
    }

    private fun showEditDialog(item: CheatCode) {
        val dialog = CodeEditorSheet.newInstance(
            action = getString(R.string.edit_code),
            codeName = item.name,
            codeValue = item.code,
        )

        // The original id and system are kept, so onCodeEdited can match the row by id.
        dialog.onSave = { name, code ->
            val updatedCode = CheatCode(
                id = item.id,
                system = item.system,
                name = name,
                code = code
            )

            // Codes are stored under "system:name", so a renamed code's old entry goes first.
            CheatCodeStore.prefs?.edit()?.remove("${item.system}:${item.name}")?.commit()
            CheatCodeStore.editCode(updatedCode)
        }

        this.activity?.let {
            dialog.show(it.supportFragmentManager, dialog.tagName)
        }
    }

    /**
     * This only removes the code from the store. The visible row is dropped in onCodeDeleted,
     * which matches by id.
     */
    private fun showDeleteDialog(item: CheatCode) {
        this.activity?.let { activity ->
            ConfirmDialog.newInstance(
                fragmentManager = activity.supportFragmentManager,
                titleResId = R.string.delete_code_title,
                messageResId = R.string.delete_code_message
            ).onConfirm = {
                CheatCodeStore.deleteCode(item)

                it.dismiss()
            }
        }
    }

    /**
     * New codes are appended at the end, and notifyDataSetChanged rebinds every row.
     */
    override fun onCodeSaved(item: CheatCode) {
        this.adapter?.let {
            it.codes.add(item)
            it.notifyDataSetChanged()
        }
    }

    /**
     * Rows are matched by id. Only the name and code text are copied, so the row's enabled flag
     * survives an edit.
     */
    override fun onCodeEdited(item: CheatCode) {
        this.adapter?.let {

            for (code in it.codes) {
                if (code.id != item.id) {
                    continue
                }

                code.name = item.name
                code.code = item.code
            }

            it.notifyDataSetChanged()
        }
    }

    /**
     * Every row carrying the deleted id is removed.
     */
    override fun onCodeDeleted(item: CheatCode) {
        this.adapter?.let {
            it.codes.removeAll { data ->
                data.id == item.id
            }

            it.notifyDataSetChanged()
        }
    }

    /**
     * This is an inner class so rows can open the fragment's edit and delete dialogs.
     */
    inner class CodesAdapter(
        list: List<CheatCode>,
        appliedCodesMap: Map<String, Boolean>
    ) : RecyclerView.Adapter<CodesAdapter.CodeViewHolder>() {
        /**
         * The list is copied so the listener callbacks can change it. The CheatCode objects
         * themselves are shared, not copied.
         */
        val codes = list.toMutableList()

        /**
         * This only ever sets enabled to true. Matching is by code text, so two entries with
         * identical code both start enabled.
         */
        init {
            this.codes.forEach { code ->
                if (appliedCodesMap.containsKey(code.code)) {
                    code.enabled = true
                }
            }
        }

        /**
         * Each view is nullable, because findViewById yields null if the id is absent from the row
         * layout.
         */
        inner class CodeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val nameText: AppCompatTextView? = itemView.findViewById(R.id.code_name)
            val selectedIcon: AppCompatImageView? = itemView.findViewById(R.id.code_selected)
            val menuButton: AppCompatImageButton? = itemView.findViewById(R.id.code_menu)
        }

        override fun getItemCount() = this.codes.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CodeViewHolder {
            val binding = ItemCodeBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            return CodeViewHolder(binding.root)
        }

        override fun onBindViewHolder(holder: CodeViewHolder, position: Int) {
            val item = this.codes[position]

            holder.nameText?.text = item.name
            holder.selectedIcon?.isSelected = item.enabled

            // The listener is rebuilt on each bind and captures this position's item.
            holder.itemView.setOnCreateContextMenuListener { menu, _, _ ->
                menu.add(R.string.menu_toggle_code).setOnMenuItemClickListener {
                    // Toggling only flips the flag on the item object. Apply reads that flag, and
                    // nothing is persisted here.
                    item.enabled = !item.enabled

                    holder.selectedIcon?.isSelected = item.enabled

                    true
                }
                menu.add(R.string.menu_edit_code).setOnMenuItemClickListener {
                    this@CodesListFragment.showEditDialog(item)

                    true
                }
                menu.add(R.string.menu_delete_code).setOnMenuItemClickListener {
                    this@CodesListFragment.showDeleteDialog(item)

                    true
                }
            }

            holder.selectedIcon?.let { selectedIcon ->
                ClickBinder.bind(selectedIcon) {
                    item.enabled = !item.enabled

                    holder.selectedIcon?.isSelected = item.enabled
                }
            }

            holder.menuButton?.let { menuButton ->
                ClickBinder.bind(menuButton) {
                    // The menu button opens the same context menu that a long-press shows.
                    holder.itemView.showContextMenu()
                }
            }
        }
    }
}
