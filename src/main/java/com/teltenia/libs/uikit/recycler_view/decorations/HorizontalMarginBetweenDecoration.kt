/*
 * Puts margin pixels to the right of each item but the last, so gaps appear only between
 * neighbours.
 */
package com.teltenia.libs.uikit.recycler_view.decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Отступ [margin] (в пикселях) между соседними элементами горизонтального списка.
 */
class HorizontalMarginBetweenDecoration(private val margin: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Skips views with no adapter position and the last item: with 5 items, only positions 0
        // to 3 get the gap.
        if (position != RecyclerView.NO_POSITION && position < state.itemCount - 1) {
            outRect.right = margin
        }
    }
}
