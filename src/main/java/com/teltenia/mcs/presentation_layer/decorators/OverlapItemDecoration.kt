package com.teltenia.mcs.presentation_layer.decorators

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Pulls every item but the first one back over its left neighbour by [overlap] pixels.
 */
class OverlapItemDecoration(private val overlap: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (parent.getChildAdapterPosition(view) > 0) outRect.left = -overlap
    }
}
