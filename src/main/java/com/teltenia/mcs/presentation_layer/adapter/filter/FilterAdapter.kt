/*
 * Shows filter rows in a RecyclerView and diffs submitted lists with FilterDiffUtil. Each item's
 * type id is used as its view type, and onCreateViewHolder maps that id back to a FilterItemType
 * to choose the holder class.
 */
package com.teltenia.mcs.presentation_layer.adapter.filter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter

/**
 * Адаптер для отображения списка фильтров.
 */
class FilterAdapter : ListAdapter<FilterAdapterItem, FilterViewHolder>(FilterDiffUtil()) {

    /**
     * Слушатель действий пальцем над элементами списка
     */
    var listener: FilterViewHolder.Listener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FilterViewHolder = FilterViewHolder.create(parent, FilterItemType.getTypeById(viewType))

    override fun onBindViewHolder(
        holder: FilterViewHolder,
        position: Int
    ) {
        holder.bind(getItem(position), listener)
    }

    override fun getItem(position: Int): FilterAdapterItem {
        return super.getItem(position)
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.id
    }

    fun setData(newList: List<FilterAdapterItem>?) {
        // Submits a copy, so later edits to the caller's list cannot change the list being diffed;
        // null clears the rows.
        submitList(newList?.let { ArrayList(it) })
    }
}
