/*
 * Lets DiffUtil pair ServiceSettings rows by id. A paired row is rebound only when the two objects
 * are not equal under ServiceSettings' equals.
 */
package com.teltenia.mcs.presentation_layer.screen.services.adapter.settings

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.data_layer.model.services.ServiceSettings

class ServicesSettingsDiffUtil : DiffUtil.ItemCallback<ServiceSettings>() {

    override fun areItemsTheSame(oldItem: ServiceSettings, newItem: ServiceSettings): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ServiceSettings, newItem: ServiceSettings): Boolean = oldItem == newItem
}
