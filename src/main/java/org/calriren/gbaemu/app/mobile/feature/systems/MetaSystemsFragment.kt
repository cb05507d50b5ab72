/*
 * Lists the systems that have games. The system ids are read once from the games table off the
 * main thread. The list or the empty view is shown depending on whether any ids came back. A tap
 * on a system navigates to GamesFragment with that id.
 */
package org.calriren.gbaemu.app.mobile.feature.systems

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.widgets.LoadStateFragment
import billing.PremiumManager
import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.calriren.gbaemu.app.mobile.feature.games.GamesFragment

/**
 * The systems that have games; a tap opens that system's games. The empty view shows while there
 * are none.
 */
class MetaSystemsFragment : LoadStateFragment() {
    lateinit var retrogradeDatabase: RetrogradeDatabase
    lateinit var premiumManager: PremiumManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs on the IO dispatcher; the rest of the block goes back to the scope's dispatcher
            // to touch the views.
            val systemIds = withContext(Dispatchers.IO) { retrogradeDatabase.gameDao().selectSystemIds() }
            // recyclerView and emptyStateView can be null, and each call is skipped then.
            recyclerView?.isVisible = systemIds.isNotEmpty()
            emptyStateView?.isVisible = systemIds.isEmpty()
            recyclerView?.layoutManager = LinearLayoutManager(view.context)
            // The adapter keeps this list, and it is not reloaded while the view lives.
            recyclerView?.adapter = SystemsAdapter(systemIds)
        }
    }

    private inner class SystemsAdapter(private val systemIds: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = systemIds.size

        /**
         * The holder has no fields; binding casts itemView, so the root of item_system must be a
         * TextView.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_system, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The id is shown upper-cased, so gba becomes GBA, but the id passed on keeps its
            // stored case.
            val systemId = systemIds[position]
            (holder.itemView as TextView).text = systemId.uppercase()
            holder.itemView.setOnClickListener {
                findNavController().navigate(R.id.action_systems_to_games, bundleOf(GamesFragment.EXTRA_SYSTEM_ID to systemId))
            }
        }
    }
}
