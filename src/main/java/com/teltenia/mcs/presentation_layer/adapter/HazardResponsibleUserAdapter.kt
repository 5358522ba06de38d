/*
 * Binds BitrixUser entries to a single view type through a ListAdapter.
 * HazardResponsibleUserDiffUtil decides which rows change when a new list is submitted.
 */
package com.teltenia.mcs.presentation_layer.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.teltenia.mcs.data_layer.model.BitrixUser
import com.teltenia.mcs.presentation_layer.diff_util.HazardResponsibleUserDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.HazardResponsibleUserViewHolder

class HazardResponsibleUserAdapter : ListAdapter<BitrixUser, HazardResponsibleUserViewHolder>(HazardResponsibleUserDiffUtil()){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HazardResponsibleUserViewHolder = HazardResponsibleUserViewHolder.create(parent)

    override fun onBindViewHolder(holder: HazardResponsibleUserViewHolder, position: Int) {
        // getItem reads from the list last applied by submitList.
        holder.onBind(getItem(position))
    }
}
