package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.data_layer.model.Notification

class NotificationDiffUtil : DiffUtil.ItemCallback<Notification>() {
    /**
     * Items match by id; a changed field rebinds the row.
     */
    override fun areItemsTheSame(oldItem: Notification, newItem: Notification) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Notification, newItem: Notification) = oldItem == newItem
}
