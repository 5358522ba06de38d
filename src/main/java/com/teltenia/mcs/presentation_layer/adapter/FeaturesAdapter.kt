/*
 * Shows Feature items, typing the last row LAST and all others FIRST so FeaturesViewHolder can
 * draw the list end differently. getItem and getItemCount read the list field, which setData
 * replaces before it redraws every row. The listener is passed into every bind.
 */
package com.teltenia.mcs.presentation_layer.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.teltenia.mcs.data_layer.enums.ViewHolderType
import com.teltenia.mcs.data_layer.model.Feature
import com.teltenia.mcs.presentation_layer.diff_util.CommunityFeatureDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.FeaturesViewHolder

class FeaturesAdapter : ListAdapter<Feature, FeaturesViewHolder>(CommunityFeatureDiffUtil()) {

    /**
     * setData stores the caller's list reference rather than a copy. Changing that list later
     * alters what getItem returns without any notify call.
     */
    private var list = listOf<Feature>()
    private var listener: FeaturesViewHolder.ViewHolderListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FeaturesViewHolder =
        FeaturesViewHolder.create(parent, ViewHolderType.getType(viewType))

    override fun getItemViewType(position: Int): Int {
        val viewHolderType = getViewHolderType(position)
        return ViewHolderType.getIntValue(viewHolderType)
    }

    /**
     * Example: with two features, position 0 is FIRST and position 1 is LAST.
     */
    private fun getViewHolderType(position: Int) = if (position == list.size - 1) {
        ViewHolderType.LAST
    } else {
        ViewHolderType.FIRST
    }

    override fun onBindViewHolder(holder: FeaturesViewHolder, position: Int) {
        holder.bind(getItem(position), listener)
    }

    override fun getItem(position: Int) = list[position]

    override fun getItemCount(): Int = list.size

    fun setData(newList: List<Feature>) {
        list = newList
        notifyDataSetChanged()
    }

    fun setListener(listener: FeaturesViewHolder.ViewHolderListener) {
        this.listener = listener
    }
}
