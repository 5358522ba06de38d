/*
 * Shows attach-employee items in several layouts. It keeps its own list and overrides getItem and
 * getItemCount, so rows come from the list given to setData, not from submitList, and each setData
 * redraws every row.
 */
package com.teltenia.mcs.presentation_layer.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.teltenia.mcs.data_layer.model.attach_employee.AttachEmployeeItem
import com.teltenia.mcs.presentation_layer.diff_util.AttachEmployeeItemDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.AttachEmployeeVH

class AttachEmployeeItemsAdapter : ListAdapter<AttachEmployeeItem, AttachEmployeeVH>(AttachEmployeeItemDiffUtil()) {

    private var listener: AttachEmployeeVH.Listener? = null
    private val postContentTypes = AttachEmployeeVH.Type.values()


    private var list: List<AttachEmployeeItem> = emptyList()

    override fun getItem(position: Int): AttachEmployeeItem = list[position]

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachEmployeeVH =
        AttachEmployeeVH.create(parent, postContentTypes[viewType])

    /**
     * The view type is the item's Type ordinal, which onCreateViewHolder maps back through the
     * cached values() array, so reordering Type changes both sides together.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type.ordinal

    override fun onBindViewHolder(holder: AttachEmployeeVH, position: Int) =
        holder.bind(getItem(position), listener)

    fun setData(newList: List<AttachEmployeeItem>) {
        list = newList
        notifyDataSetChanged()
    }

    fun setListener(listener: AttachEmployeeVH.Listener?) {
        this.listener = listener
    }
}
