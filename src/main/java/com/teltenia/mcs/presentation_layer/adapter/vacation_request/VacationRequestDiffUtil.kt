/*
 * Diffs vacation requests by id; a request whose other fields change keeps its row and rebinds
 * when equals differs.
 */
package com.teltenia.mcs.presentation_layer.adapter.vacation_request

import androidx.recyclerview.widget.DiffUtil
import com.teltenia.mcs.data_layer.model.vacation.VacationRequest

class VacationRequestDiffUtil : DiffUtil.ItemCallback<VacationRequest>() {

    override fun areItemsTheSame(oldItem: VacationRequest, newItem: VacationRequest) =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: VacationRequest, newItem: VacationRequest) =
        oldItem == newItem
}
