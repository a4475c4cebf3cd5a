/*
 * Adds an ItemDecoration that puts spacing between grid cells but none on the outer leading edges.
 * The spacing is placed on the top and right sides for vertical grids, and on the left and bottom
 * sides otherwise.
 */
package app.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.addGridSpacing(spacing: Int, spanCount: Int = 1, orientation: Int = RecyclerView.VERTICAL) {
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {

            // Vertical example with spanCount 3: positions 0–2 get no top gap and positions from 3
            // on do. Positions 1, 2, 4 and 5 get right spacing, while 0 and 3, in the first
            // column, do not.
            if (orientation == RecyclerView.VERTICAL) {
                if (parent.getChildAdapterPosition(view) >= spanCount) {
                    outRect.top = spacing // item top
                }
                if ((parent.getChildAdapterPosition(view) % spanCount) != 0) // item is not in the
                // first column
                {
                    outRect.right = spacing // item right
                }
            } else {
                // The horizontal case mirrors this: later columns get a left gap, and items past
                // the first row get a bottom gap.
                if (parent.getChildAdapterPosition(view) >= spanCount) {
                    outRect.left = spacing // item left
                }
                if ((parent.getChildAdapterPosition(view) % spanCount) != 0) // item is not in the
                // first row
                {
                    outRect.bottom = spacing // item bottom
                }
            }
        }
    })
}
