/*
 * Lists ZniProjectData items for access requests. Each holder is built from a freshly inflated
 * ItemZniAccessRequestBinding and receives the click listener once at creation. Binding then
 * passes only the item, and ZniAccessRequestDiffUtil compares submitted lists.
 */
package com.teltenia.mcs.presentation_layer.adapter.zni_statuses

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.teltenia.mcs.data_layer.model.zni_statuses.ZniProjectData
import com.teltenia.mcs.databinding.ItemZniAccessRequestBinding
import com.teltenia.mcs.presentation_layer.diff_util.ZniAccessRequestDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.ZniAccessRequestViewHolder

/** Адаптер для access request. */
class ZniAccessRequestAdapter(
    private val clickListener: (ZniProjectData) -> Unit
) : ListAdapter<ZniProjectData, ZniAccessRequestViewHolder>(ZniAccessRequestDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZniAccessRequestViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the item view itself; the parent is
        // passed only so the row's layout parameters are resolved.
        val binding = ItemZniAccessRequestBinding.inflate(inflater, parent, false)

        return ZniAccessRequestViewHolder(binding, clickListener)
    }

    override fun onBindViewHolder(holder: ZniAccessRequestViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
