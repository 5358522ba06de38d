/*
 * Adds a fixed gap after every item of a RecyclerView except the last one. In vertical lists the
 * gap goes below each item, and in horizontal lists it goes to the right. The gap comes from a
 * dimension resource and is rounded to whole pixels.
 */
package com.teltenia.mcs.presentation_layer.decorators

import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class MarginBetweenItemsDecoration(@DimenRes private val res: Int = 0,
                                   @RecyclerView.Orientation private val orientation: Int = RecyclerView.VERTICAL
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val margin = view.resources.getDimension(res).roundToInt()
        if (orientation == RecyclerView.VERTICAL) {
            // The last item is found by comparing with itemCount minus 1. With 5 items, positions
            // 0 to 3 get the margin and position 4 does not. With no adapter, the comparison is
            // with null, so every item gets the margin.
            if (position != parent.adapter?.itemCount?.minus(1)) outRect.bottom = margin
        } else {
            if (position != parent.adapter?.itemCount?.minus(1)) outRect.right = margin
        }
    }
}
