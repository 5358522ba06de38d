/*
 * Renders an error row in the list by copying the error-container model's title and description
 * into the error layout.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.data_layer.model.zni_statuses.zni_list.ZniListModel
import com.teltenia.mcs.databinding.IncErrorRedesingBinding

class ZniErrorContainerViewHolder(
    private val binding: IncErrorRedesingBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(model: ZniListModel) {
        // require throws IllegalArgumentException for any other list variant, so only
        // error-container items may be routed here.
        require(model is ZniListModel.ErrorContainer)
        binding.apply {
            titleErrorTextView.text = model.title
            redesignErrorTextView.text = model.description
        }
    }
}
