/*
 * Shows the title of a HeaderItem model in a medium header view.
 */
package com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.adapter.view_holder

import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.databinding.ItemHeaderMediumBinding
import com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.adapter.ServicesListAdapterModel

class HeaderViewHolder(
    private val binding: ItemHeaderMediumBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(model: ServicesListAdapterModel) {
        // A model of any other type throws IllegalArgumentException, so the adapter must route
        // only HeaderItem models here.
        require(model is ServicesListAdapterModel.HeaderItem)

        with(binding) {
            header.text = model.title
        }
    }
}
