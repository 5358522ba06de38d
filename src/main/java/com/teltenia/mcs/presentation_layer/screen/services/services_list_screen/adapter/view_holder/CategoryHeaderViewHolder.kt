/*
 * Shows the title of a category header row, and throws IllegalArgumentException when bound with
 * any model other than CategoryHeaderItem.
 */
package com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.adapter.view_holder

import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.databinding.ItemCategoryHeaderBinding
import com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.adapter.ServicesListAdapterModel

class CategoryHeaderViewHolder(private val binding: ItemCategoryHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(model: ServicesListAdapterModel) {
        require(model is ServicesListAdapterModel.CategoryHeaderItem)

        binding.tvHeader.text = model.title
    }
}
