package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.data_layer.model.survey.SurveyQuestion

class SurveyQuestionDiffUtil : DiffUtil.ItemCallback<SurveyQuestion>() {
    /**
     * Items match by id; a changed field rebinds the row.
     */
    override fun areItemsTheSame(oldItem: SurveyQuestion, newItem: SurveyQuestion) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: SurveyQuestion, newItem: SurveyQuestion) = oldItem == newItem
}
