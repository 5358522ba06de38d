/*
 * Turns a list of PlatformModel into rows. Each holder is inflated from ItemPlatformBinding and
 * bound to the item at its position. PlatformsDialogDiffUtil compares the lists when they change.
 */
package com.teltenia.mcs.presentation_layer.screen.platforms.platforms_bottom_sheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.teltenia.mcs.data_layer.model.platforms.PlatformModel
import com.teltenia.mcs.databinding.ItemPlatformBinding

class PlatformsDialogAdapter(
    private val onItemClicked: (Int) -> Unit
) : ListAdapter<PlatformModel, PlatformViewHolder>(PlatformsDialogDiffUtil()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): PlatformViewHolder {
        val binding = ItemPlatformBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // Every holder gets the same callback, so a tap on any row reaches it with that row's
        // platform id.
        return PlatformViewHolder(binding, onItemClicked)
    }

    override fun onBindViewHolder(holder: PlatformViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
