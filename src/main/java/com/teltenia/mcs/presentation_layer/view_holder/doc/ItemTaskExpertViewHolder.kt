/*
 * Fills one expert row with the name, the position, a comment icon shown only when a last comment
 * exists, a status icon chosen from the task state string, and an optional disposition line.
 * Tapping the row toggles the comment text, which starts hidden.
 */
package com.teltenia.mcs.presentation_layer.view_holder.doc

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.data_layer.model.doc.ExpertInfo
import com.teltenia.mcs.databinding.ItemTaskExpertBinding

class ItemTaskExpertViewHolder(private val binding: ItemTaskExpertBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(model: ExpertInfo.ItemTaskExpert) {
        with(binding) {
            name.text = model.name
            position.text = model.position
            // A null comment counts as empty, so the icon is hidden for both null and "".
            commentImage.isVisible = (model.lastComment ?: "").isNotEmpty()
            // The comment text is collapsed on every bind, so a recycled row never keeps an
            // earlier expansion.
            commentText.isVisible = false
            // "assigned" shows the time image and "finished" shows the check image; any other
            // value, including null, hides both.
            when(model.taskState) {
                "assigned" -> {
                    checkImage.isVisible = false
                    timeImage.isVisible = true
                }

                "finished" -> {
                    checkImage.isVisible = true
                    timeImage.isVisible = false
                }

                else -> {
                    checkImage.isVisible = false
                    timeImage.isVisible = false
                }
            }
            commentText.text = model.lastComment
            disp.isVisible = !model.lastDisp.isNullOrEmpty()
            // When lastDisp is empty, dispText is not reassigned and keeps whatever an earlier
            // bind set, while disp is hidden.
            if (!model.lastDisp.isNullOrEmpty())
                dispText.text = model.lastDisp
            root.setOnClickListener {
                // Taps only toggle the text when a comment exists; otherwise the comment text
                // stays hidden.
                if ((model.lastComment ?: "").isNotEmpty())
                commentText.isVisible =
                    !commentText.isVisible
            }
        }
    }
}
