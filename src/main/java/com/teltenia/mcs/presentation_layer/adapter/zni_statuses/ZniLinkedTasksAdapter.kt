/*
 * Lists ZniLinkedTask items. Each holder is built from a freshly inflated ItemZniLinkedTaskBinding
 * and receives the click listener at creation. Binding supplies only the item, and
 * ZniLinkedTasksDiffUtil compares submitted lists.
 */
package com.teltenia.mcs.presentation_layer.adapter.zni_statuses

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.teltenia.mcs.data_layer.model.zni_statuses.ZniLinkedTask
import com.teltenia.mcs.databinding.ItemZniLinkedTaskBinding
import com.teltenia.mcs.presentation_layer.diff_util.ZniLinkedTasksDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.ZniLinkedTasksViewHolder

/** Адаптер для линкованных tasks. */
class ZniLinkedTasksAdapter(
    private val clickListener: (ZniLinkedTask) -> Unit
) : ListAdapter<ZniLinkedTask, ZniLinkedTasksViewHolder>(ZniLinkedTasksDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZniLinkedTasksViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Passing the parent with attachToParent false gives correct layout parameters and leaves
        // attaching the view to RecyclerView.
        val binding = ItemZniLinkedTaskBinding.inflate(inflater, parent, false)

        return ZniLinkedTasksViewHolder(binding, clickListener)
    }

    override fun onBindViewHolder(holder: ZniLinkedTasksViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
