/*
 * Wires the two main buttons in the services list, "all services" and settings, to the optional
 * buttons listener. The model carries no data here and is only checked for its type.
 */
package com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.adapter.view_holder

import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.databinding.ItemMainButtonsBinding
import com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.adapter.ServicesListAdapter
import com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.adapter.ServicesListAdapterModel

class MainButtonsViewHolder(
    private val binding: ItemMainButtonsBinding,
    private val buttonsListener: ServicesListAdapter.ButtonsListener?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(model: ServicesListAdapterModel) {
        // Throws IllegalArgumentException for any model other than MainButtonsItem.
        require(model is ServicesListAdapterModel.MainButtonsItem)
        // Each bind sets new click listeners, replacing any from an earlier bind of a recycled
        // holder. With a null listener, clicks do nothing.
        binding.allServicesButton.setOnClickListener {
            buttonsListener?.onAllServicesClicked()
        }
        binding.settingsButton.setOnClickListener {
            buttonsListener?.onSettingsClicked()
        }
    }
}
