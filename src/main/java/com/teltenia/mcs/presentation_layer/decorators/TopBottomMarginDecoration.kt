package com.teltenia.mcs.presentation_layer.decorators

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds [topMargin] above the first item and [bottomMargin] below the last one (values in pixels).
 */
class TopBottomMarginDecoration(
    private val topMargin: Int = 0,
    private val bottomMargin: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        if (position == 0) outRect.top = topMargin
        if (position == state.itemCount - 1) outRect.bottom = bottomMargin
    }
}
