/*
 * Lets the user answer one feedback question, either in a free-text comment field or on a rating
 * bar. Each change is reported through ViewHolderListener as a copy of the question carrying the
 * new answer. Because holders are recycled, bind detaches the previous text watcher and rating
 * listener before it restores values and attaches new ones tied to the current model.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.data_layer.model.food.OrderFeedbackQuestion
import com.teltenia.mcs.databinding.OrderRatingItemBinding
import com.teltenia.mcs.extension.setVisibleOrGone

class OrderRatingListViewHolder(private val binding: OrderRatingItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Holds the watcher added by the last bind. Watchers accumulate on an EditText, so without
     * this reference the old watchers would keep reporting earlier questions.
     */
    private var commentWatcher: TextWatcher? = null

    fun bind(model: OrderFeedbackQuestion, listener: ViewHolderListener) {
        with(binding) {
            when {
                model.isStringType() -> {
                    commentLayout.setVisibleOrGone(true)
                    ratingTitle.setVisibleOrGone(false)
                    ratingValue.setVisibleOrGone(false)
                    commentLayout.hint = model.question
                }
                model.isNumberType() -> {
                    commentLayout.setVisibleOrGone(false)
                    ratingTitle.setVisibleOrGone(true)
                    ratingValue.setVisibleOrGone(true)
                    ratingTitle.text = model.question
                    // The rating listener is cleared before the stored answer is applied, so
                    // setting the value in code does not report a change.
                    ratingValue.setOnRatingBarChangeListener(null)
                    // A null answer shows zero stars. Otherwise the string is parsed as a float,
                    // so "4.0" shows four stars.
                    ratingValue.rating = model.answer?.toFloat() ?: 0f
                }
            }
            // The text watcher is replaced for every question type, even when the comment field is
            // hidden.
            commentWatcher?.let { commentEditText.removeTextChangedListener(it) }
            val watcher = object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                // Fires on every keystroke with the whole current text as the answer.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    listener.onRatingChanged(
                        model.copy(answer = s.toString())
                    )
                }

                override fun afterTextChanged(s: Editable?) {}
            }
            commentWatcher = watcher
            commentEditText.addTextChangedListener(watcher)
            // Reports the bar's rating as text, for example 3.5 becomes "3.5".
            ratingValue.setOnRatingBarChangeListener { ratingBar, _, _ ->
                listener.onRatingChanged(
                    model.copy(answer = ratingBar.rating.toString())
                )
            }
        }
    }

    interface ViewHolderListener {
        fun onRatingChanged(item: OrderFeedbackQuestion)
    }
}
