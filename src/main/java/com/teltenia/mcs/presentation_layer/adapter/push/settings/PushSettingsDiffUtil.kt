/*
 * Diffs service entries of the push settings list by id; a service whose other fields change keeps
 * its row and rebinds when equals differs.
 */
package com.teltenia.mcs.presentation_layer.adapter.push.settings

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.data_layer.model.services.model.ServiceModel

class PushSettingsDiffUtil : DiffUtil.ItemCallback<ServiceModel>() {

    override fun areItemsTheSame(oldItem: ServiceModel, newItem: ServiceModel): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ServiceModel, newItem: ServiceModel): Boolean = oldItem == newItem
}
