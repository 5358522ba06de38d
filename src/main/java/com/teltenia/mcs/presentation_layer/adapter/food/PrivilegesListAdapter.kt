/*
 * Shows privilege rows. PrivilegesViewHolder.Model lists are submitted through ListAdapter, and
 * PrivilegesDiffUtil finds the changed entries. Each holder wraps one ItemPrivilegeBinding that
 * bind refills for whatever position the holder is recycled to.
 */
package com.teltenia.mcs.presentation_layer.adapter.food

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.teltenia.mcs.databinding.ItemPrivilegeBinding
import com.teltenia.mcs.presentation_layer.diff_util.PrivilegesDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.PrivilegesViewHolder

class PrivilegesListAdapter : ListAdapter<PrivilegesViewHolder.Model, PrivilegesViewHolder>(PrivilegesDiffUtil()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrivilegesViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemPrivilegeBinding.inflate(layoutInflater, parent, false)
        return PrivilegesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PrivilegesViewHolder, position: Int) {
        // getItem takes the model at this position from the currently committed list.
        holder.bind(getItem(position))
    }
}
