/*
 * Draws the list's filter button. Its label sums up the active status and assessment filters, and
 * a tap calls the optional listener given to the constructor. The helper extensions read the
 * filter values from the bound model and read strings from the binding root's resources.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.zni.ZniFilterAssessment
import com.teltenia.mcs.data_layer.enums.zni.ZniFilterStatus
import com.teltenia.mcs.data_layer.model.zni_statuses.zni_list.ZniListModel
import com.teltenia.mcs.databinding.ItemZniFilterButtonBinding

class ZniFilterButtonViewHolder(
    private val binding: ItemZniFilterButtonBinding,
    private val filterClickListener: (() -> Unit)?,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(model: ZniListModel) {
        require(model is ZniListModel.FilterButton)
        binding.filterButton.apply {
            // If both filters are ALL, the generic filter string is shown. Otherwise only the
            // active filters are named: a set status with assessment ALL shows just the status
            // text.
            text = if (model.needChangeButtonText()) model.getFilterText()
            else resources.getString(R.string.filter)
            // The listener is nullable, so a tap does nothing when none was supplied.
            setOnClickListener { filterClickListener?.invoke() }
        }
    }

    private fun ZniListModel.FilterButton.getFilterText(): String {
        val list = mutableListOf<String>()
        if (statusFilter != ZniFilterStatus.ALL)
            list += binding.root.resources.getString(statusFilter.getStringResource())
        if (estimateFilter != ZniFilterAssessment.ALL)
            list += binding.root.resources.getString(estimateFilter.getStringResource())
        // Each filter that is not ALL adds its localized name, so two active filters give "status,
        // assessment".
        return list.joinToString(", ")
    }

    private fun ZniListModel.FilterButton.needChangeButtonText(): Boolean =
        statusFilter != ZniFilterStatus.ALL || estimateFilter != ZniFilterAssessment.ALL
}
