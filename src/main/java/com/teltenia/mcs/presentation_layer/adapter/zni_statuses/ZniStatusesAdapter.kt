/*
 * Shows one mixed list of ZniListModel items in a RecyclerView. Each item picks its own row kind
 * through itemViewType, which getItemViewType passes to onCreateViewHolder to build a
 * filter-button, status or error holder. onBindViewHolder then hands the same model to whichever
 * holder it got. Items are diffed with ZniStatusesDiffUtil, and status rows have their swipe
 * layout closed when they are recycled.
 */
package com.teltenia.mcs.presentation_layer.adapter.zni_statuses

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.zni.ZniType
import com.teltenia.mcs.data_layer.model.zni_statuses.zni_list.ZniListModel
import com.teltenia.mcs.databinding.IncErrorRedesingBinding
import com.teltenia.mcs.databinding.ItemZniFilterButtonBinding
import com.teltenia.mcs.databinding.ItemZniForJiraTaskBinding
import com.teltenia.mcs.presentation_layer.diff_util.ZniStatusesDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.ZniErrorContainerViewHolder
import com.teltenia.mcs.presentation_layer.view_holder.ZniFilterButtonViewHolder
import com.teltenia.mcs.presentation_layer.view_holder.ZniStatusViewHolder

// ЭТОТ АДАПТЕР БУДЕТ ОТОБРАЖАТЬ НЕ ТОЛЬКО ЭЛЕМЕНТЫ ЗНИ, НО И ОШИБКУ, А ТАКЖЕ ШАПКУ ЛИСТА И ПР.
// иными словами - это адаптер для списка, а не для ЗНИ

class ZniStatusesAdapter(
    private val listener: ZniStatusViewHolder.ViewHolderListener,
    private val filterClickListener: (() -> Unit)? = null
) : ListAdapter<ZniListModel, RecyclerView.ViewHolder>(ZniStatusesDiffUtil()) {

    /**
     * Read only when a status holder is created, so changing it later leaves existing holders with
     * the old value until they are recreated.
     */
    var type: ZniType = ZniType.ZNI

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only view types 0, 1 and 2 are known; any other itemViewType throws here instead of
        // showing a blank row.
        return when (viewType) {
            1 -> {
                val binding = ItemZniForJiraTaskBinding.inflate(inflater, parent, false)
                ZniStatusViewHolder(binding, type, listener)
            }
            2 -> {
                val binding = IncErrorRedesingBinding.inflate(inflater, parent, false)
                ZniErrorContainerViewHolder(binding)
            }
            0 -> {
                val binding = ItemZniFilterButtonBinding.inflate(inflater, parent, false)
                ZniFilterButtonViewHolder(binding, filterClickListener)
            }
            else -> throw IllegalArgumentException("Invalid zni list view holder type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is ZniFilterButtonViewHolder) {
            holder.bind(item)
        } else if (holder is ZniStatusViewHolder) {
            holder.bind(item)
        } else if (holder is ZniErrorContainerViewHolder) {
            holder.bind(item)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ZniStatusViewHolder)
            // Closing the swipe layout without animation keeps a reused status row from appearing
            // already swiped open for a different item.
            holder.itemView.findViewById<SwipeLayout>(R.id.swipeLayout).close(false)
    }

    /**
     * The item decides its own row kind; for example, a model with itemViewType 1 gets a status
     * row with the jira task layout.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).itemViewType


}
