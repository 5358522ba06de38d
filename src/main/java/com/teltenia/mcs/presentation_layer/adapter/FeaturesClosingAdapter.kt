/*
 * Shows Feature items with FeaturesClosingViewHolder, giving the final row the LAST type and every
 * earlier row FIRST. ViewHolderType converts that type to an int and back. getItem and
 * getItemCount read the list field, which setData swaps in before it redraws all rows. The
 * listener reaches holders only through bind.
 */
package com.teltenia.mcs.presentation_layer.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.teltenia.mcs.data_layer.enums.ViewHolderType
import com.teltenia.mcs.data_layer.model.Feature
import com.teltenia.mcs.presentation_layer.diff_util.CommunityFeatureDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.FeaturesClosingViewHolder

class FeaturesClosingAdapter : ListAdapter<Feature, FeaturesClosingViewHolder>(CommunityFeatureDiffUtil()) {

    /**
     * Holds the same list object passed to setData, not a copy.
     */
    private var list = listOf<Feature>()
    private var listener: FeaturesClosingViewHolder.ViewHolderListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FeaturesClosingViewHolder =
        FeaturesClosingViewHolder.create(parent, ViewHolderType.getType(viewType))

    override fun getItemViewType(position: Int): Int {
        val viewHolderType = getViewHolderType(position)
        return ViewHolderType.getIntValue(viewHolderType)
    }

    /**
     * Example: five features yield FIRST for positions 0 to 3 and LAST for position 4. An empty
     * list never reaches this method.
     */
    private fun getViewHolderType(position: Int) = if (position == list.size - 1) {
        ViewHolderType.LAST
    } else {
        ViewHolderType.FIRST
    }

    override fun onBindViewHolder(holder: FeaturesClosingViewHolder, position: Int) {
        holder.bind(getItem(position), listener)
    }

    override fun getItem(position: Int) = list[position]

    override fun getItemCount(): Int = list.size

    fun setData(newList: List<Feature>) {
        list = newList
        notifyDataSetChanged()
    }

    fun setListener(listener: FeaturesClosingViewHolder.ViewHolderListener) {
        this.listener = listener
    }
}
