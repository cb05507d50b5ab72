/*
 * A ListPreference that reads its summary from the summaryText attribute of the SummaryPreference
 * styleable. It shows that summary in its tv_summary view on every bind, as CustomPreference does.
 */
package org.calriren.gbaemu.gba.settings.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.preference.ListPreference
import androidx.preference.PreferenceViewHolder
import resources.R

class HorizontalListPreference(context: Context, attrs: AttributeSet) : ListPreference(context, attrs) {

    private var summaryView: TextView? = null
    private var summary: String = ""

    init {
        val a = context
            .theme
            .obtainStyledAttributes(attrs, R.styleable.SummaryPreference, 0, 0)
        try {
            val resourceId = a.getResourceId(R.styleable.SummaryPreference_summaryText, -1)
            // A missing summaryText leaves resourceId at -1, and getString then throws, so every
            // XML use must set it.
            summary = context.getString(resourceId)
        } finally {
            // Released in finally so the TypedArray is returned even if getString throws.
            a.recycle()
        }
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // The row layout must contain a TextView with id tv_summary, or the cast fails while
        // binding.
        summaryView = holder.findViewById(R.id.tv_summary) as TextView
        summaryView?.text = summary
    }

}
