/*
 * Shows a fixed list of five info strings in a RecyclerView with one action button. onCreateView
 * inflates the binding and strips the window frame. onViewCreated builds the list from resources,
 * hands it to InfoAdapter and wires the button to run onInfoAction and then dismiss. The companion
 * only constructs the dialog, and the caller must show it.
 */
package app.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.ui.ClickBinder.bind as onClick
import databinding.InformationBinding

class InformationDialog : DialogFragment() {

    var binding: InformationBinding? = null

    var onInfoAction: (() -> Unit)? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = InformationBinding.inflate(inflater, container, false)

        // A transparent background and no title leave only the inflated layout visible.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog?.window?.apply {
            requestFeature(Window.FEATURE_NO_TITLE)
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // The strings are read from the view's context each time the view is created, so they
            // follow the current configuration.
            val infoList = listOf(
                    view.context.getString(R.string.info_item_one),
                    view.context.getString(R.string.info_item_two),
                    view.context.getString(R.string.info_item_three),
                    view.context.getString(R.string.info_item_four),
                    view.context.getString(R.string.info_item_five)
            )
            rvInfo.adapter = InfoAdapter(infoList)
            btnInformationAction.onClick {
                onInfoAction?.invoke()
                // The qualified this is needed because inside binding.apply, this is the binding,
                // not the fragment.
                this@InformationDialog.dismissAllowingStateLoss()
            }
        }

    }

    /**
     * Binds one row per string by position; the list is fixed when the adapter is built.
     */
    class InfoAdapter(private val items: List<String>) :
            RecyclerView.Adapter<ItemViewHolder>() {
        override fun getItemCount() = items.size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemViewHolder(
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_information, parent, false)
        )

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            holder.apply {
                textView?.text = items[position]
            }
        }
    }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Null if the row layout lacks tv_item, in which case binding skips setting the text.
         */
        val textView: TextView? = view.findViewById(R.id.tv_item)
    }

    /**
     * The tag the dialog is shown under.
     */
    fun getTitle(): String = InformationDialog::class.java.simpleName

    companion object {

        /**
         * Returns an instance that has not been shown; create is an alias.
         */
        fun newInstance(): InformationDialog {
            return InformationDialog()
        }

        fun create(): InformationDialog = newInstance()
    }
}
