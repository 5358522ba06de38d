/*
 * Moves an item between positions, or signals that dragging has ended.
 */
package com.teltenia.mcs.presentation_layer.screen.services.adapter.settings.touch_helper

interface ItemTouchHelperInterface {
    fun onItemMove(fromPosition: Int, toPosition: Int, onDragEnd: Boolean)
}
