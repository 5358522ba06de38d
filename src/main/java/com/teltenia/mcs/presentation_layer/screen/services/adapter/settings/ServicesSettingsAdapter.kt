/*
 * Shows service settings rows that the user can reorder by dragging and toggle with a switch, and
 * reports the whole list to itemsChangeListener after each change. submitList keeps the submitted
 * list as mItems, and onItemMove and onItemChanged change that same list in place.
 * onAttachedToRecyclerView must run before any drag can start, because it creates the touch helper
 * and the dragListener that each view holder calls from its drag handle.
 */
package com.teltenia.mcs.presentation_layer.screen.services.adapter.settings

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.data_layer.model.services.ServiceSettings
import com.teltenia.mcs.databinding.ItemServicesSettingsBinding
import com.teltenia.mcs.presentation_layer.screen.services.adapter.settings.touch_helper.ItemTouchHelperInterface
import com.teltenia.mcs.presentation_layer.screen.services.adapter.settings.touch_helper.SimpleItemTouchHelperCallback

import java.util.Collections

class ServicesSettingsAdapter :
    ListAdapter<ServiceSettings, ServicesSettingsViewHolder>(ServicesSettingsDiffUtil()),
    ItemTouchHelperInterface {

    /**
     * This is the same list object passed to super.submitList; moves swap its elements and rewrite
     * each item's sort value.
     */
    private var mItems: List<ServiceSettings> = listOf()

    var itemsChangeListener: ((items: List<ServiceSettings>) -> Unit)? = null
    private var dragListener: ((viewHolder: RecyclerView.ViewHolder) -> Unit)? = null

    /**
     * A null list is replaced with an empty mutable one, so mItems is never null.
     */
    override fun submitList(list: MutableList<ServiceSettings>?) {
        val items = list ?: mutableListOf()
        mItems = items
        super.submitList(items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServicesSettingsViewHolder {
        return ServicesSettingsViewHolder(
            ItemServicesSettingsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ServicesSettingsViewHolder, position: Int) {
        holder.bind(getItem(position), dragListener, ::onItemChanged)
    }

    /**
     * Example: a move from 1 to 3 swaps (1,2) and then (2,3), which carries the item to index 3;
     * after that, sort is set to the 1-based list order. When onDragEnd is true, the positions are
     * ignored and only the listener is called with the current order.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int, onDragEnd: Boolean) {
        if (onDragEnd) {
            itemsChangeListener?.invoke(mItems)
            return
        }

        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(mItems, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(mItems, i, i - 1)
            }
        }
        notifyItemMoved(fromPosition, toPosition)

        mItems.onEachIndexed { index, item -> item.sort = index + 1 }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val callback: ItemTouchHelper.Callback = SimpleItemTouchHelperCallback(this)
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(recyclerView)
        dragListener = { viewHolder ->
            touchHelper.startDrag(viewHolder)
        }
    }

    /**
     * Copies the changed values into the item with the matching id; if no item matches, the
     * listener still receives the unchanged list.
     */
    private fun onItemChanged(serviceSettings: ServiceSettings) {
        mItems.find { it.id == serviceSettings.id }?.let { item ->
            item.update(serviceSettings)
        }

        itemsChangeListener?.invoke(mItems)
    }

}
