/*
 * Lists HazardKind rows that can each be closed, diffing with HazardKindDiffUtil and passing the
 * listener field to each row as it binds.
 */
package com.teltenia.mcs.presentation_layer.adapter.closable_hazard_kinds

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardKind

class ClosableHazardKindsAdapter : ListAdapter<HazardKind, ClosableHazardKindViewHolder>(HazardKindDiffUtil()) {

    /**
     * Read only at bind time, so set it before rows bind; rows already bound keep the value they
     * captured, even null.
     */
    var listener: ((HazardKind) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClosableHazardKindViewHolder {
        return ClosableHazardKindViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: ClosableHazardKindViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, listener)
    }
}
