/*
 * Shows one project row with its key and name, and reports the project through clickListener when
 * its access request button is tapped.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.data_layer.model.zni_statuses.ZniProjectData
import com.teltenia.mcs.databinding.ItemZniAccessRequestBinding

/**
 * ViewHolder для элемента списка проектов
 */
class ZniAccessRequestViewHolder(
    private val binding: ItemZniAccessRequestBinding,
    private val clickListener: (ZniProjectData) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(project: ZniProjectData) = with(binding) {
        codeText.text = project.key
        titleText.text = project.name
        // Set again on every bind, so a recycled row reports its current project.
        accessRequestButton.setOnClickListener {
            clickListener.invoke(project)
        }
    }
}
