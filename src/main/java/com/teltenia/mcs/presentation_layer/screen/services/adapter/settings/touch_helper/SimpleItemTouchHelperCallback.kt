/*
 * Wires an ItemTouchHelper to the adapter for reordering rows. Every drag step calls onItemMove
 * with the from and to positions and the flag false. On release, it calls onItemMove once more
 * with the same position twice and the flag true, so the adapter can tell a finished drag apart
 * from a move.
 */
package com.teltenia.mcs.presentation_layer.screen.services.adapter.settings.touch_helper

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Vertical drag started from the row's handle (no long press, no swipe); reports each move and the
 * end of the drag to [adapter].
 */
class SimpleItemTouchHelperCallback(
    private val adapter: ItemTouchHelperInterface
) : ItemTouchHelper.Callback() {

    override fun isLongPressDragEnabled(): Boolean = false

    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Swipe flags are 0, so rows cannot be swiped and onSwiped does nothing.
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        adapter.onItemMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition, false)
        // Returning true tells ItemTouchHelper that the move is done, so the next step is measured
        // from the target's position.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // bindingAdapterPosition can be RecyclerView.NO_POSITION (-1) if the row left the adapter
        // during the drag, and that value is passed on unchanged.
        adapter.onItemMove(viewHolder.bindingAdapterPosition, viewHolder.bindingAdapterPosition, true)
    }
}
