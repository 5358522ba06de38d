/*
 * Lists HazardStatement items through a ListAdapter, diffed by HazardStatementDiffUtil. The
 * listener given to the constructor is handed to the holder on every bind rather than stored in it
 * when created.
 */
package com.teltenia.mcs.presentation_layer.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.teltenia.mcs.data_layer.model.hazard_statement.HazardStatement
import com.teltenia.mcs.presentation_layer.diff_util.HazardStatementDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.HazardStatementViewHolder

class HazardStatementAdapter(
    private val listener: HazardStatementViewHolder.ViewHolderListener
) : ListAdapter<HazardStatement, HazardStatementViewHolder>(HazardStatementDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HazardStatementViewHolder =
        HazardStatementViewHolder.create(parent)

    override fun onBindViewHolder(holder: HazardStatementViewHolder, position: Int) {
        holder.bind(getItem(position), listener)
    }
}
