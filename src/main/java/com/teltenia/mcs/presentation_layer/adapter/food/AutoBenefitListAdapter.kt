/*
 * Shows a list of AutoBenefitViewHolder.Model items in a RecyclerView and diffs each submitted
 * list with AutoBenefitDiffUtil. Each row is inflated from ItemAutoBenefitBinding. On every bind
 * the row gets its model and the onHintClicked callback given at construction.
 */
package com.teltenia.mcs.presentation_layer.adapter.food

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.teltenia.mcs.databinding.ItemAutoBenefitBinding
import com.teltenia.mcs.presentation_layer.diff_util.AutoBenefitDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.AutoBenefitViewHolder

class AutoBenefitListAdapter(private val onHintClicked : (String) -> Unit) : ListAdapter<AutoBenefitViewHolder.Model, AutoBenefitViewHolder>(AutoBenefitDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AutoBenefitViewHolder {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding  = ItemAutoBenefitBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return AutoBenefitViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AutoBenefitViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onHintClicked)
    }
}
