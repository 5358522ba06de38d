/*
 * Lets DiffUtil treat two rows as the same item only when both itemType and itemId match, so equal
 * ids of different types stay separate. Contents are compared with equals.
 */
package com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.adapter

import androidx.recyclerview.widget.DiffUtil

class ServicesListDiffUtil : DiffUtil.ItemCallback<ServicesListAdapterModel>() {

    override fun areItemsTheSame(oldItem: ServicesListAdapterModel, newItem: ServicesListAdapterModel): Boolean =
        oldItem.itemType == newItem.itemType && oldItem.itemId == newItem.itemId

    override fun areContentsTheSame(oldItem: ServicesListAdapterModel, newItem: ServicesListAdapterModel): Boolean = oldItem == newItem
}
