/*
 * Lets DiffUtil pair ServiceUsefulContact rows by id. A paired row is redrawn only when
 * ServiceUsefulContact's equals reports the two as different.
 */
package com.teltenia.mcs.presentation_layer.screen.services.adapter.useful_contacts

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.data_layer.model.services.model.ServiceUsefulContact

class UsefulContactsDiffUtil : DiffUtil.ItemCallback<ServiceUsefulContact>() {

    override fun areItemsTheSame(oldItem: ServiceUsefulContact, newItem: ServiceUsefulContact): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ServiceUsefulContact, newItem: ServiceUsefulContact): Boolean = oldItem == newItem
}
