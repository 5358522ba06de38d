/*
 * Feeds a list of alert services to a RecyclerView, giving each row one of eight layout variants.
 * The variant depends on whether the item is a subscribed service and where it sits within its run
 * of neighbours that share its item type. getItemViewType works out that variant per position and
 * encodes it as an Int, and onCreateViewHolder decodes it to build the matching holder. The rows
 * come from the private list that setData fills. The listener is handed to each holder at bind
 * time, so setListener has to be called before binding for clicks to reach it.
 */
package com.teltenia.mcs.presentation_layer.adapter.alert_service

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.teltenia.mcs.data_layer.enums.ViewHolderType
import com.teltenia.mcs.data_layer.enums.ViewHolderType.FIRST
import com.teltenia.mcs.data_layer.enums.ViewHolderType.FIRST_LAST
import com.teltenia.mcs.data_layer.enums.ViewHolderType.LAST
import com.teltenia.mcs.data_layer.enums.ViewHolderType.MIDDLE
import com.teltenia.mcs.presentation_layer.adapter.alert_service.AlertServiceItemType.SUBSCRIBED_SERVICE

class AlertServiceAdapter :
    ListAdapter<AlertServiceItemModel, AlertServiceViewHolder>(AlertServiceDiffUtil()) {

    /**
     * Reads of items and the count come only from this list, not from ListAdapter's submitted
     * list, because getItem and getItemCount are overridden to use it.
     */
    private var list: List<AlertServiceItemModel> = emptyList()

    private var listener: AlertServiceViewHolder.ViewHolderListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlertServiceViewHolder {
        // AlertServiceViewHolderType.getType has to undo getIntValue, or the holder built here
        // would not match the type getItemViewType chose.
        val viewHolderType = AlertServiceViewHolderType.getType(viewType)
        return AlertServiceViewHolder.create(parent, viewHolderType)
    }

    override fun getItemViewType(position: Int): Int {
        val viewHolderType = getViewHolderType(position)
        return AlertServiceViewHolderType.getIntValue(viewHolderType)
    }

    /**
     * Marks the item as the first, middle or last of its run of same-typed neighbours, or
     * FIRST_LAST if it stands alone. For item types [SUBSCRIBED, SUBSCRIBED, NOT_SUBSCRIBED],
     * position 0 gives PICKED_FIRST, position 1 gives PICKED_LAST (the item below differs), and
     * position 2 gives NOT_PICKED_FIRST_LAST.
     */
    private fun getViewHolderType(position: Int): AlertServiceViewHolderType {
        val listSize = list.size
        val item = list[position]
        return when (position) {
            0 ->
                if (listSize > 1) {
                    // Indexing position + 1 is in range here only because listSize > 1 was
                    // checked.
                    val itemBelow = list[position + 1]
                    if (item.itemType != itemBelow.itemType) getViewHolderType(FIRST_LAST, item)
                    else getViewHolderType(FIRST, item)
                } else getViewHolderType(FIRST_LAST, item)
            else ->
                if (item.itemType != list[position - 1].itemType) {
                    // A new run starts here: if nothing follows, or the next item has another
                    // type, the run has exactly one item.
                    if (listSize > position + 1) {
                        val itemFromBelow = list[position + 1]
                        if (item.itemType != itemFromBelow.itemType) getViewHolderType(FIRST_LAST, item)
                        else getViewHolderType(FIRST, item)
                    } else getViewHolderType(FIRST_LAST, item)
                } else {
                    // The item continues the run above it, so it closes the run when it is the
                    // final row or the next item's type differs.
                    when (position) {
                        list.size - 1 -> getViewHolderType(LAST, item)
                        else -> {
                            if (item.itemType != list[position + 1].itemType) getViewHolderType(LAST, item)
                            else getViewHolderType(MIDDLE, item)
                        }
                    }
                }
        }
    }

    /**
     * Combines the position role with the item type: SUBSCRIBED_SERVICE items get PICKED_*
     * variants and every other type gets NOT_PICKED_*.
     */
    private fun getViewHolderType(
        viewHolderType: ViewHolderType,
        item: AlertServiceItemModel
    ): AlertServiceViewHolderType =
        if (item.itemType == SUBSCRIBED_SERVICE) {
            when (viewHolderType) {
                FIRST -> AlertServiceViewHolderType.PICKED_FIRST
                FIRST_LAST -> AlertServiceViewHolderType.PICKED_FIRST_LAST
                MIDDLE -> AlertServiceViewHolderType.PICKED_MIDDLE
                LAST -> AlertServiceViewHolderType.PICKED_LAST
            }
        } else {
            when (viewHolderType) {
                FIRST -> AlertServiceViewHolderType.NOT_PICKED_FIRST
                FIRST_LAST -> AlertServiceViewHolderType.NOT_PICKED_FIRST_LAST
                MIDDLE -> AlertServiceViewHolderType.NOT_PICKED_MIDDLE
                LAST -> AlertServiceViewHolderType.NOT_PICKED_LAST
            }
        }

    override fun onBindViewHolder(holder: AlertServiceViewHolder, position: Int) {
        // The listener is passed on every bind, so holders bound before setListener get null and
        // their clicks do nothing.
        holder.bind(getItem(position), listener)
    }

    override fun getItem(position: Int): AlertServiceItemModel {
        return list[position]
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The given list is stored by reference, not copied. notifyDataSetChanged makes every row
     * rebind and recompute its view type, since run boundaries can move when any item changes.
     */
    fun setData(newList: List<AlertServiceItemModel>) {
        list = newList
        notifyDataSetChanged()
    }

    fun setListener(listener: AlertServiceViewHolder.ViewHolderListener) {
        this.listener = listener
    }
}
