package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.data_layer.model.survey.Survey

class SurveyDiffUtil : DiffUtil.ItemCallback<Survey>() {
    /**
     * Items match by id; a changed field rebinds the row.
     */
    override fun areItemsTheSame(oldItem: Survey, newItem: Survey) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Survey, newItem: Survey) = oldItem == newItem
}
