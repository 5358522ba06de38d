/*
 * Binds one privilege row, showing its name, a "used out of max" text and a progress bar filled to
 * the used amount.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.R
import com.teltenia.mcs.databinding.ItemPrivilegeBinding

class PrivilegesViewHolder(
    private val binding: ItemPrivilegeBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(model: Model) {
        binding.privilegeName.text = model.name
        binding.moneyUsedTextView.text = binding.root.context.getString(
            R.string.used_x_out_of_y, model.usedPrivilege, model.maxPrivilege
        )
        // max is set before progress because ProgressBar clamps progress to the current max. With
        // max 50 and used 40, the bar shows 80 percent.
        binding.moneyUsedProgressBar.max = model.maxPrivilege
        binding.moneyUsedProgressBar.progress = model.usedPrivilege
    }

    data class Model(val name: String, val maxPrivilege: Int, val usedPrivilege: Int)
}
