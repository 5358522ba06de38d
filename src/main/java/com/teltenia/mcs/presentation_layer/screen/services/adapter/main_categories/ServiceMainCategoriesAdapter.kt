/*
 * Shows ServiceCategory items in a RecyclerView. ListAdapter diffs each submitted list with
 * ServiceMainCategoriesDiffUtil, each created holder gets its own inflated category layout, and
 * binding hands the category at a position to the holder.
 */
package com.teltenia.mcs.presentation_layer.screen.services.adapter.main_categories

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.teltenia.mcs.data_layer.model.services.model.ServiceCategory
import com.teltenia.mcs.databinding.ItemServicesCategoryBinding

/**
 * The theme flag and click callback are fixed for the adapter's lifetime and shared by all
 * holders; a null callback makes taps do nothing.
 */
class ServiceMainCategoriesAdapter(
    private val isDarkTheme: Boolean,
    private val onCategoryClicked: ((ServiceCategory) -> Unit)?
) : ListAdapter<ServiceCategory, ServiceMainCategoriesViewHolder>(
    ServiceMainCategoriesDiffUtil()
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceMainCategoriesViewHolder {
        val binding = ItemServicesCategoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ServiceMainCategoriesViewHolder(binding, isDarkTheme, onCategoryClicked)
    }

    override fun onBindViewHolder(holder: ServiceMainCategoriesViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
