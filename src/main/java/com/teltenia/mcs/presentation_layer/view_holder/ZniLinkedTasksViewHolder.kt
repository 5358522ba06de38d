/*
 * Binds one linked task into a list row. The icons, title, status text and name color come from
 * the task's optional fields. The code and the row click come from the task itself. Both branches
 * set the icons and the title and status texts, so a recycled row does not show these from a
 * previous task.
 */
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
            // With null fields only the code and the click listener are bound; the rest is cleared.
            task.fields?.let { taskFields ->
                statusImage.setImageDrawable(
                    itemView.context.getCompatDrawable(taskFields.statusType.getDrawableResource())
                )
                typeImage.setImageDrawable(
                    itemView.context.getCompatDrawable(taskFields.zniType?.getSmallIconRes())
                )
                // The name's status color is set only when fields are present.
                updateNameTaskTextView(task)
                // A null title skips checkFieldForNull and sets the text to null; the status text
                // below works the same way.
                descriptionTaskText.text = taskFields.title?.checkFieldForNull()
                statusText.text = taskFields.status?.checkFieldForNull()
            } ?: run {
                statusImage.setImageDrawable(null)
                typeImage.setImageDrawable(null)
                updateNameTaskTextView(task)
                descriptionTaskText.text = null
                statusText.text = null
            }
            // The listener is attached again on every bind, so it captures the current task rather
            // than the one a recycled holder was first bound to.
            root.setOnClickListener { clickListener(task) }
        }
    }

    /**
     * Both branches share this method, so the code text is always set. It checks task.fields again
     * itself rather than taking the unwrapped fields.
     */
    private fun updateNameTaskTextView(task: ZniLinkedTask) {
        with(binding.nameTaskText) {
            text = task.code.checkFieldForNull()
            task.fields?.let { setTextColor(itemView.context.getCompatColor(it.statusType.getColorResource())) }
        }
    }
}
