/*
 * Lists useful contacts in a ListAdapter that uses UsefulContactsDiffUtil for diffing, and each
 * row reports its contact to clickListener when clicked. The theme flag and the listener are given
 * to each view holder when it is created, so binding needs only the item.
 */
package com.teltenia.mcs.presentation_layer.screen.services.adapter.useful_contacts

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.teltenia.mcs.data_layer.model.services.model.ServiceUsefulContact
import com.teltenia.mcs.databinding.ItemServicesUsefulContactBinding

class UsefulContactsAdapter(
    private val isDarkTheme: Boolean,
    private val clickListener: ((item: ServiceUsefulContact) -> Unit)?,
) : ListAdapter<ServiceUsefulContact, UsefulContactsViewHolder>(UsefulContactsDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UsefulContactsViewHolder {
        return UsefulContactsViewHolder(
            ItemServicesUsefulContactBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ),
            clickListener,
            isDarkTheme
        )
    }

    override fun onBindViewHolder(holder: UsefulContactsViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

}
