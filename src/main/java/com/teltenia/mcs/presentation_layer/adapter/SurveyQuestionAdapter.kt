/*
 * Shows SurveyQuestion rows, and every row is bound with the same listener. setData replaces the
 * stored list and redraws every row. getItem and getItemCount read that list, so binding and
 * counting agree.
 */
package com.teltenia.mcs.presentation_layer.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.teltenia.mcs.data_layer.model.survey.SurveyQuestion
import com.teltenia.mcs.presentation_layer.diff_util.SurveyQuestionDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.SurveyQuestionViewHolder

class SurveyQuestionAdapter : ListAdapter<SurveyQuestion, SurveyQuestionViewHolder>(
    SurveyQuestionDiffUtil()
) {

    private var list: List<SurveyQuestion> = emptyList()
    /**
     * May be null; holders bound before setListener, or after it is given null, receive null.
     */
    private var listener: SurveyQuestionViewHolder.ViewHolderListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SurveyQuestionViewHolder {
        return SurveyQuestionViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: SurveyQuestionViewHolder, position: Int) {
        holder.bind(
            surveyQuestion = getItem(position),
            listener = listener
        )
    }

    /**
     * Overridden to read the list set by setData, so positions stay within what getItemCount
     * reports.
     */
    override fun getItem(position: Int): SurveyQuestion {
        return list[position]
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setData(newList: List<SurveyQuestion>) {
        list = newList
        notifyDataSetChanged()
    }

    fun setListener(listener: SurveyQuestionViewHolder.ViewHolderListener?) {
        this.listener = listener
    }
}
