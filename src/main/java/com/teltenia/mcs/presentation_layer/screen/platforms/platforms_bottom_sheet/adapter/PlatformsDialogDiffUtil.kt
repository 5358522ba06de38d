/*
 * Tells DiffUtil that two platforms are the same row when their ids match, and that the row needs
 * rebinding when the models differ by equals.
 */
package com.teltenia.mcs.presentation_layer.screen.platforms.platforms_bottom_sheet.adapter

import androidx.recyclerview.widget.DiffUtil
import com.teltenia.mcs.data_layer.model.platforms.PlatformModel

class PlatformsDialogDiffUtil : DiffUtil.ItemCallback<PlatformModel>() {

    override fun areItemsTheSame(oldItem: PlatformModel, newItem: PlatformModel): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: PlatformModel, newItem: PlatformModel): Boolean = oldItem == newItem
}
