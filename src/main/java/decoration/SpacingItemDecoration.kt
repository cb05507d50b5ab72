/*
 * Gives each grid cell offsets so that the gaps between neighbours are all spacingPx, while the
 * outer edges get none.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Equal gaps of spacingPx between the cells of a grid of spanCount lines laid out in orientation:
 * each cell takes its share of the gaps across its line, and every line but the first keeps a gap
 * before it.
 */
class SpacingItemDecoration(
    private val spacingPx: Int,
    private val spanCount: Int,
    private val orientation: Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view being removed has no adapter position, so it gets no offsets.
        if (position == RecyclerView.NO_POSITION) return
        // This is the cell's place across its line, which holds only when every item takes one
        // span.
        val span = position % spanCount
        val start = spacingPx * span / spanCount
        // The end of one cell and the start of the next always sum to spacingPx, whatever the
        // rounding. With spacingPx 10 and spanCount 3, the spans get start/end 0/7, 3/4 and 6/0,
        // so the inner gaps are 7+3 and 4+6.
        val end = spacingPx - spacingPx * (span + 1) / spanCount
        val before = if (position >= spanCount) spacingPx else 0
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(start, before, end, 0)
        } else {
            outRect.set(before, start, 0, end)
        }
    }
}
