/*
 * Binds a header row for a category button. The header text comes from the model type's string
 * resource, and a tap passes that type to the optional buttons listener.
 */
package com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.adapter.view_holder

import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.databinding.ItemCategoriesButtonBinding
import com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.adapter.ServicesListAdapter
import com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.adapter.ServicesListAdapterModel

class HeaderButtonViewHolder(
    private val binding: ItemCategoriesButtonBinding,
    private val buttonsListener: ServicesListAdapter.ButtonsListener?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(model: ServicesListAdapterModel) {
        // Any model other than CategoriesButtonItem throws IllegalArgumentException here, before
        // any view is touched.
        require(model is ServicesListAdapterModel.CategoriesButtonItem)
        binding.tvHeader.text = itemView.resources.getString(model.type.getStringResource())

        binding.root.setOnClickListener {
            // With a null listener the tap is ignored.
            buttonsListener?.onHeaderButtonClicked(model.type)
        }
    }
}
