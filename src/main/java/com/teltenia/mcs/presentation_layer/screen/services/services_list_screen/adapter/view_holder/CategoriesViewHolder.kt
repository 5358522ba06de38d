/*
 * Binds a categories row. The model's categories are shown in a nested RecyclerView through one
 * ServiceMainCategoriesAdapter per holder, and category clicks are passed to the optional
 * listener, which is ignored when null.
 */
package com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.adapter.view_holder

import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.databinding.ItemServicesCategoriesBinding
import com.teltenia.mcs.presentation_layer.screen.services.adapter.main_categories.ServiceMainCategoriesAdapter
import com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.adapter.ServicesListAdapter
import com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.adapter.ServicesListAdapterModel
import kotlin.LazyThreadSafetyMode
import okhttp3.internal.toImmutableList

class CategoriesViewHolder(
    private val binding: ItemServicesCategoriesBinding,
    private val isDarkTheme: Boolean,
    val categoriesListener: ServicesListAdapter.CategoriesListener? = null
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Created on the first bind and reused for every later bind of this holder. It is
     * unsynchronised, so it is meant to be accessed from a single thread.
     */
    private val categoriesAdapter: ServiceMainCategoriesAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ServiceMainCategoriesAdapter(isDarkTheme) {
            categoriesListener?.onCategoryClicked(it)
        }
    }

    fun bind(model: ServicesListAdapterModel) {
        // Any other model type throws IllegalArgumentException.
        require(model is ServicesListAdapterModel.CategoriesItem)
        binding.rvCategories.adapter = categoriesAdapter
        categoriesAdapter.submitList(model.data.toImmutableList())
    }
}
