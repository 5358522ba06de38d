/*
 * Displays one platform row and turns a tap on it into the platform's id. bind keeps the model in
 * item and sets the name and background. The click listener is set once in init and reads item at
 * tap time, so a reused holder reports the model it was last bound to.
 */
package com.teltenia.mcs.presentation_layer.screen.platforms.platforms_bottom_sheet.adapter

import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.platforms.PlatformModel
import com.teltenia.mcs.databinding.ItemPlatformBinding

class PlatformViewHolder(
    private val binding: ItemPlatformBinding,
    private val onItemClicked: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Null until the first bind; a tap before then does nothing.
     */
    var item: PlatformModel? = null

    init {
        binding.root.setOnClickListener {
            item?.let {
                onItemClicked.invoke(it.id)
            }
        }
    }

    fun bind(
        model: PlatformModel,
    ) {
        item = model
        with(binding) {
            platformName.text = model.name
            root.setBackgroundColor(
                root.resources.getColor(
                    if (model.isSelected) R.color.primary_background
                    else R.color.transparent
                )
            )
        }
    }
}
