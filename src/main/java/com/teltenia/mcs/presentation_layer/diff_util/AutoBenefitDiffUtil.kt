/*
 * Diffs AutoBenefitViewHolder.Model rows with equals for both identity and contents, so any
 * changed value is a removal plus an insertion, never an in-place rebind.
 */
package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.presentation_layer.view_holder.AutoBenefitViewHolder

class AutoBenefitDiffUtil : DiffUtil.ItemCallback<AutoBenefitViewHolder.Model>() {
    override fun areItemsTheSame(oldItem: AutoBenefitViewHolder.Model, newItem: AutoBenefitViewHolder.Model) = oldItem == newItem

    override fun areContentsTheSame(oldItem: AutoBenefitViewHolder.Model, newItem: AutoBenefitViewHolder.Model) = oldItem == newItem
}
