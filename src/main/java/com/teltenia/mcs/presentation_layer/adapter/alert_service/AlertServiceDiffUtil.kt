/*
 * Diffs alert service rows by id; a row whose other fields change stays in place and is rebound
 * when equals differs.
 */
package com.teltenia.mcs.presentation_layer.adapter.alert_service

import androidx.recyclerview.widget.DiffUtil

class AlertServiceDiffUtil : DiffUtil.ItemCallback<AlertServiceItemModel>() {

    override fun areItemsTheSame(oldItem: AlertServiceItemModel, newItem: AlertServiceItemModel): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: AlertServiceItemModel, newItem: AlertServiceItemModel): Boolean = oldItem == newItem
}
