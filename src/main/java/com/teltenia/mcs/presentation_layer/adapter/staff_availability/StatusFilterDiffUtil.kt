/*
 * Diffs status filter pairs by the status type; contents compare only type, name and the Boolean,
 * so any other field of Status is not looked at when deciding to rebind.
 */
package com.teltenia.mcs.presentation_layer.adapter.staff_availability

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.data_layer.response_body.staff_availability.Status

class StatusFilterDiffUtil : DiffUtil.ItemCallback<Pair<Status, Boolean>>() {

    override fun areItemsTheSame(oldItem: Pair<Status, Boolean>, newItem: Pair<Status, Boolean>): Boolean =
        oldItem.first.type == newItem.first.type

    override fun areContentsTheSame(oldItem: Pair<Status, Boolean>, newItem: Pair<Status, Boolean>): Boolean =
        oldItem.first.type == newItem.first.type && oldItem.first.name == newItem.first.name && oldItem.second == newItem.second
}
