/*
 * Lets DiffUtil treat ServiceCategory rows with the same id as one item. The row's contents are
 * judged unchanged only when ServiceCategory's equals finds the two equal.
 */
package com.teltenia.mcs.presentation_layer.screen.services.adapter.main_categories

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.data_layer.model.services.model.ServiceCategory

class ServiceMainCategoriesDiffUtil : DiffUtil.ItemCallback<ServiceCategory>() {

    override fun areItemsTheSame(oldItem: ServiceCategory, newItem: ServiceCategory): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ServiceCategory, newItem: ServiceCategory): Boolean = oldItem == newItem
}
