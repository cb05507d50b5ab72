/*
 * Recomputes the column count at each layout from the list's inner width and the grid_item_width
 * dimension.
 */
package org.calriren.gbaemu.app.mobile.shared

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R

/**
 * A grid with as many columns as items of grid_item_width fit across the list.
 */
class DynamicGridLayoutManager(context: Context) : GridLayoutManager(context, 1) {
    private val itemWidth = context.resources.getDimensionPixelSize(R.dimen.grid_item_width)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // Skipped while the width is still 0 before measuring. A list 1080 px wide with 300 px
        // items gives 3 columns, and a list narrower than one item still gives 1.
        if (width > 0) spanCount = maxOf(1, (width - paddingLeft - paddingRight) / itemWidth)
        super.onLayoutChildren(recycler, state)
    }
}
