/*
 * Displays an already answered feedback question as read-only text. String-type answers go into
 * the nested comment section, and every other type goes into the plain label and value pair.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.data_layer.model.food.OrderFeedbackQuestion
import com.teltenia.mcs.databinding.OrderRatedItemBinding
import com.teltenia.mcs.extension.setVisibleOrGone

class OrderRatedListViewHolder(private val binding: OrderRatedItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(model: OrderFeedbackQuestion) {
        with(binding) {
            // The label and value are filled even for string types, where they are hidden right
            // after.
            rateLabel.text = model.question
            rateValue.text = model.answer
            // Both branches set all three visibilities explicitly, so a recycled holder never
            // keeps the layout of a previously bound question.
            if (model.isStringType()) {
                rateLabel.setVisibleOrGone(false)
                rateValue.setVisibleOrGone(false)
                commentSection.setVisibleOrGone(true)
                comment.rateCommentLabel.text = model.question
                comment.rateCommentValue.text = model.answer
            } else {
                rateLabel.setVisibleOrGone(true)
                rateValue.setVisibleOrGone(true)
                commentSection.setVisibleOrGone(false)
            }
        }
    }
}
