/*
 * Shows one survey in a list row: its title, description, date range and voter count, plus a
 * button whose text and enabled state depend on the survey state. Each bind sets every field
 * afresh and reattaches the button's click listener, which hands the survey to the listener.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teltenia.libs.uikit.buttons.Button
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.SurveyState
import com.teltenia.mcs.data_layer.model.survey.Survey
import com.teltenia.mcs.extension.formatDateAndTime
import com.teltenia.mcs.extension.setHtml
import com.teltenia.mcs.extension.withoutImageTags

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Instances come only from create, which inflates item_survey without attaching it to the parent.
 */
class SurveyViewHolder private constructor(rootView: View) : RecyclerView.ViewHolder(rootView) {

    companion object {
        fun create(parentView: ViewGroup): SurveyViewHolder {
            val view = LayoutInflater.from(parentView.context)
                    .inflate(R.layout.item_survey, parentView, false)

            return SurveyViewHolder(view)
        }
    }

    private val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())
    private val datePattern = "yyyy.MM.dd"

    fun bind(survey: Survey, listener: ViewHolderListener?) {
        itemView.run {
            val surveyButton = findViewById<Button>(R.id.survey_button)
            // Other states disable the button and leave its text as it was.
            when (survey.getSurveyState()) {
                SurveyState.ACTIVE -> {
                    surveyButton.text = itemView.context.getString(R.string.take_survey)
                    surveyButton.isEnabled = true
                }

                SurveyState.ARCHIVE -> {
                    surveyButton.text = itemView.context.getString(R.string.survey_passed)
                    surveyButton.isEnabled = false
                }

                else -> {
                    surveyButton.isEnabled = false
                }
            }

            // A missing date leaves the field empty, since a TextView shows null text as empty.
            findViewById<TextView>(R.id.dateFrom).text = survey.dateFrom?.formatDateAndTime(datePattern)
            findViewById<TextView>(R.id.dateTo).text = survey.dateTo?.formatDateAndTime(datePattern)
            // A missing title or description is shown as an empty string, and image tags are
            // stripped before the HTML is set.
            findViewById<TextView>(R.id.surveyTitleTextView)
                    .setHtml(survey.title?.withoutImageTags() ?: "")
            findViewById<TextView>(R.id.surveyDescriptionTextView)
                    .setHtml(survey.description?.withoutImageTags() ?: "")
            // A null counter is shown as 0; the counter is narrowed with toInt before it is put
            // into the string.
            findViewById<TextView>(R.id.votersCountTextView).text =
                    itemView.context.getString(R.string.survey_vote_count,
                    survey.counter?.toInt() ?: 0)

            // The listener is attached in every state and may be null, in which case clicks do
            // nothing.
            surveyButton.setOnClickListener {
                listener?.onSurveyClicked(survey)
            }
        }
    }

    /**
     * Implemented by the list's owner to receive the survey whose button was clicked.
     */
    interface ViewHolderListener {
        fun onSurveyClicked(survey: Survey)
    }
}
