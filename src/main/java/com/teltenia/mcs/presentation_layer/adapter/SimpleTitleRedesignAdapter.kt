/*
 * Binds redesigned title rows from a single view holder layout. It relies on ListAdapter's own
 * list and diffs items with SimpleTitleDiffUtil.
 */
package com.teltenia.mcs.presentation_layer.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.teltenia.mcs.presentation_layer.diff_util.SimpleTitleDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.SimpleTitleRedesignVH
import com.teltenia.mcs.presentation_layer.view_holder.SimpleTitleVH

class SimpleTitleRedesignAdapter<T: SimpleTitleRedesignVH.RedesignData<T>>(
    private val selectedItem: T? = null,
    private val listener: SimpleTitleVH.VHListener<T>? = null
): ListAdapter<T, SimpleTitleRedesignVH<T>>(SimpleTitleDiffUtil<T>()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleTitleRedesignVH<T> {
        return SimpleTitleRedesignVH.create(parent)
    }

    /**
     * selectedItem and listener are fixed at construction, so every row is bound against the same
     * selection. Showing a different selection takes a new adapter.
     */
    override fun onBindViewHolder(holder: SimpleTitleRedesignVH<T>, position: Int) {
        val item = getItem(position)
        holder.onBind(item, listener, selectedItem)
    }
}
