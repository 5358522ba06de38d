/*
 * Gives every item the same left and right offset, read once from a dimension resource and
 * truncated to whole pixels, e.g. 12.7 becomes 12; top and bottom stay untouched.
 */
package com.teltenia.mcs.presentation_layer.decorators

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

class HorizontalMarginItemDecoration(context: Context, @DimenRes horizontalMarginRes: Int) :
    RecyclerView.ItemDecoration() {

    private val horizontalMargin: Int = context.resources.getDimension(horizontalMarginRes).toInt()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.left = horizontalMargin
        outRect.right = horizontalMargin
    }
}
