/*
 * Adds a top gap before an item of view type 0 when the item just before it has view type 3. All
 * other items keep zero offsets. The gap is read from a dimension resource once, when the
 * decoration is built, and truncated to whole pixels.
 */
package com.teltenia.mcs.presentation_layer.decorators.services

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

class ExpandedServicesItemDecoration(context: Context, @DimenRes topMarginRes: Int) :
    RecyclerView.ItemDecoration() {

    private val topMarginInPx = context.resources.getDimension(topMarginRes).toInt()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        try {
            val position = parent.getChildAdapterPosition(view)
            // Position 0 has no previous item, and a view not bound to the adapter reports -1, so
            // both skip the check.
            if (position > 0) {
                val typeCurrent = parent.adapter?.getItemViewType(position)
                val typePrevious = parent.adapter?.getItemViewType(position - 1)
                if (typePrevious == 3 && typeCurrent == 0) {
                    outRect.top = topMarginInPx
                }
            }

        } catch (e: ArrayIndexOutOfBoundsException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
