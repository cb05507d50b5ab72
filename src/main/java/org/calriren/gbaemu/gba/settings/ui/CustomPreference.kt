/*
 * A settings row that reads a summary string from the SummaryPreference styleable when inflated
 * from XML. It writes that string into its tv_summary view each time the row is bound.
 */
package org.calriren.gbaemu.gba.settings.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import resources.R

class CustomPreference: Preference {

    private var summaryView: TextView? = null

    private var summary: String = ""

    /**
     * Only this constructor reads summaryText. Rows built through the other constructors bind an
     * empty summary.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val a = context
            .theme
            .obtainStyledAttributes(attrs, R.styleable.SummaryPreference, 0, 0)
        try {
            val resourceId = a.getResourceId(R.styleable.SummaryPreference_summaryText, -1)
            // If the attribute is absent, resourceId stays -1 and getString throws
            // Resources.NotFoundException, so XML uses must set summaryText.
            summary = context.getString(resourceId)
        } finally {
            // recycle sits in finally so the TypedArray is released even when getString throws.
            a.recycle()
        }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // The cast needs a TextView with id tv_summary in the row layout, or binding fails.
        summaryView = holder.findViewById(R.id.tv_summary) as TextView
        summaryView?.text = summary
    }

}
