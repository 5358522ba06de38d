package com.teltenia.mcs.presentation_layer.view_holder

import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.data_layer.model.zni_statuses.ZniLinkedTask
import com.teltenia.mcs.databinding.ItemZniLinkedTaskBinding
import com.teltenia.mcs.extension.checkFieldForNull
import com.teltenia.mcs.extension.getCompatColor
import com.teltenia.mcs.extension.getCompatDrawable

class ZniLinkedTasksViewHolder(
    private val binding: ItemZniLinkedTaskBinding,
    private val clickListener:(ZniLinkedTask) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(task: ZniLinkedTask) {
        with(binding) {
            // With null fields nothing is bound on this item, not even the click listener.
            task.fields?.let { taskFields ->
                statusImage.setImageDrawable(
                    itemView.context.getCompatDrawable(taskFields.statusType.getDrawableResource())
                )
                // zniType may be null, so a null drawable resource is passed through here.
                typeImage.setImageDrawable(
                    itemView.context.getCompatDrawable(taskFields.zniType?.getSmallIconRes())
                )
                // Runs only inside the fields block, so the name and its status color are set
                // together.
                updateNameTaskTextView(task)
                descriptionTaskText.text = taskFields.title?.checkFieldForNull()
                statusText.text = taskFields.status?.checkFieldForNull()
                root.setOnClickListener { clickListener(task) }
            }
        }
    }

    private fun updateNameTaskTextView(task: ZniLinkedTask) {
        with(binding.nameTaskText) {
            text = task.code.checkFieldForNull()
            task.fields?.let { setTextColor(itemView.context.getCompatColor(it.statusType.getColorResource())) }
        }
    }
}
