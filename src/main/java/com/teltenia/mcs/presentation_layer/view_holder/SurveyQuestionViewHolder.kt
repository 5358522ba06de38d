/*
 * Shows one survey question in a list row. bind sets the title and builds one child view per
 * answer, and user input on those views is turned back into the question's list of passed answers.
 * bind must run first, because it stores the question and resets the id-to-view map that the show
 * methods fill and answerChanged reads. Each checkbox change, radio click or text edit goes to
 * answerChanged, which rebuilds passedAnswers from the current view states and hands the question
 * to the listener. Saved passed answers are used only to preset the views while they are built.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.SurveyAnswerType
import com.teltenia.mcs.data_layer.model.survey.SurveyAnswer
import com.teltenia.mcs.data_layer.model.survey.SurveyPassedAnswer
import com.teltenia.mcs.data_layer.model.survey.SurveyQuestion
import com.teltenia.mcs.extension.addTextListener
import com.teltenia.mcs.extension.withoutImageTags
import com.teltenia.mcs.presentation_layer.custom_view.HtmlTextView

/**
 * Instances come only from create, which inflates the row layout without attaching it to the
 * parent, as RecyclerView expects.
 */
class SurveyQuestionViewHolder private constructor(rootView: View) :
    RecyclerView.ViewHolder(rootView) {
    /**
     * Replaced on each bind and may be null; in that case answer changes still update the
     * question, but nobody is told.
     */
    private var listener: ViewHolderListener? = null

    /**
     * Maps an answer id to that answer's inflated row. Answers with a null id are stored under 0,
     * so several such answers overwrite each other.
     */
    lateinit var answersViewsSet: MutableMap<Long, View>

    /**
     * The question being shown. Its passedAnswers list is replaced whenever an answer changes, so
     * the caller sees edits through this same object.
     */
    lateinit var surveyQuestion: SurveyQuestion

    private var answersLayout: LinearLayout? = null
    /**
     * Answers sorted by sort; radio clicks walk this list to set the checked state of every radio
     * row.
     */
    private var answersList: List<SurveyAnswer>? = null

    companion object {
        fun create(parentView: ViewGroup): SurveyQuestionViewHolder {
            val view = LayoutInflater.from(parentView.context)
                    .inflate(R.layout.item_survey_question, parentView, false)

            return SurveyQuestionViewHolder(view)
        }
    }

    /**
     * Stores the question and listener before the answer views are built, because those views read
     * the question's passed answers while being created.
     */
    fun bind(surveyQuestion: SurveyQuestion, listener: ViewHolderListener?) {
        this.listener = listener
        this.surveyQuestion = surveyQuestion

        // Only required == true adds the asterisk, so null counts as optional; a null question
        // text becomes an empty title.
        itemView.run {
            // обязательный вопрос помечается красной звёздочкой
            val title = if (surveyQuestion.required == true) {
                "${surveyQuestion.question?.withoutImageTags() ?: ""}<font color=#FF3B30> *</font>"
            } else {
                surveyQuestion.question?.withoutImageTags() ?: ""
            }

            itemView.findViewById<HtmlTextView>(R.id.titleTextView).setHtml(title)
        }

        // A fresh map per bind, so rows from a question previously bound to this reused holder are
        // never looked up.
        answersViewsSet = mutableMapOf()

        setAnswers(surveyQuestion.answers)
    }

    // Отображение ответов для вопроса
    private fun setAnswers(answersList: List<SurveyAnswer>?) {
        // sortedBy keeps answers with equal keys in their original order and puts answers with a
        // null sort first.
        this.answersList = answersList?.sortedBy {
            it.sort
        }

        answersLayout = itemView.findViewById<LinearLayout>(R.id.answers_layout)
        // Clears rows left from an earlier bind before the new ones are added.
        answersLayout?.removeAllViews()

        // Answer types other than text, radio and checkbox get no row.
        this.answersList?.forEach { answer ->
            when (answer.getAnswerType()) {
                SurveyAnswerType.TEXT -> {
                    showTextItem(answer)
                }

                SurveyAnswerType.RADIO -> {
                    showRadioItem(answer)

                }

                SurveyAnswerType.CHECKBOX -> {
                    showCheckboxItem(answer)
                }

                else -> {}
            }
        }
    }

    // отображение ответа в виде чексбоксов
    private fun showCheckboxItem(answer: SurveyAnswer) {
        val layout = LayoutInflater.from(itemView.context)
                .inflate(R.layout.item_survey_answer_checkbox,
                        itemView.findViewById<LinearLayout>(R.id.answers_layout), false)

        layout.findViewById<TextView>(R.id.name_text_view).text = answer.message
        // The checked state is preset before the listener is attached, so restoring a saved answer
        // does not run answerChanged.
        layout.findViewById<CheckBox>(R.id.checkbox).isChecked =
                surveyQuestion.passedAnswers.any { it.id == answer.id }
        layout.findViewById<CheckBox>(R.id.checkbox).setOnCheckedChangeListener { _, _ ->
            onCheckboxChecked()
        }

        answersViewsSet[answer.id ?: 0] = layout

        answersLayout?.addView(layout)
    }

    // отображение ответа в виде радиобоксов
    private fun showRadioItem(answer: SurveyAnswer) {
        val layout =
                LayoutInflater.from(itemView.context).inflate(R.layout.item_survey_answer_radio,
                        itemView.findViewById<LinearLayout>(R.id.answers_layout), false)
        layout.findViewById<TextView>(R.id.nameTextView).text = answer.message
        // Every click is handled, whether or not it comes with a pressed state.
        layout.findViewById<RadioButton>(R.id.radio).setOnClickListener {
            onRadioChecked(answer.id)
        }
        // Setting isChecked here does not fire the click listener above, so building the row
        // reports no change.
        layout.findViewById<RadioButton>(R.id.radio).isChecked =
                surveyQuestion.passedAnswers.any { it.id == answer.id }
        layout.findViewById<RadioButton>(R.id.radio).setOnCheckedChangeListener { _, _ ->
        }

        answersViewsSet[answer.id ?: 0] = layout

        answersLayout?.addView(layout)
    }

    // отображение ответа в виде текстового поля
    private fun showTextItem(answer: SurveyAnswer) {
        val layout =
                LayoutInflater.from(itemView.context).inflate(R.layout.item_survey_answer_edit_text,
                        itemView.findViewById<LinearLayout>(R.id.answers_layout), false)
        layout.findViewById<EditText>(R.id.edit_text).hint = answer.message
        // The saved text is filled in before the text listener is added, so restoring it does not
        // report a change; with no saved answer the field stays empty.
        layout.findViewById<EditText>(R.id.edit_text).setText(
                surveyQuestion.passedAnswers.firstOrNull { it.id == answer.id }?.text)
        layout.findViewById<EditText>(R.id.edit_text).addTextListener {
            onTextChanged()
        }

        // The button only hides the keyboard and itself. The typed text is already recorded by
        // answerChanged on each edit, which also shows the button again while the field is not
        // empty.
        layout.findViewById<ImageButton>(R.id.sendCommentBtn).setOnClickListener {
            hideKeyboard()
            it.visibility = View.GONE
        }

        answersViewsSet[answer.id ?: 0] = layout

        answersLayout?.addView(layout)
    }

    // прячем клавиатуру
    private fun hideKeyboard() {
        // Uses the row's window token, so the keyboard is hidden for whichever window holds this
        // row.
        val imm = itemView.context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(itemView.windowToken, 0)
    }

    // чекбоксы, обработчик изменения значения
    private fun onCheckboxChecked() {
        answerChanged()
    }

    // радиобоксы, обработчик изменения значения
    private fun onRadioChecked(answerId: Long?) {
        // Each radio is inflated in its own row, so exclusivity is kept here. For example, with
        // radios 5 and 7, a click on 7 unchecks 5 and checks 7, and answerChanged then records
        // only 7.
        answersList?.forEach { answer ->
            if (SurveyAnswerType.getByString(answer.fieldType) == SurveyAnswerType.RADIO) {
                answersViewsSet[answer.id]?.findViewById<RadioButton>(R.id.radio)?.let {
                    it.isChecked = answer.id == answerId
                }
            }
        }
        answerChanged()
    }

    // текстовые поля, обработчик изменения значения
    private fun onTextChanged() {
        answerChanged()
    }

    // общий обработчик для всех типов ответов
    private fun answerChanged() {

        // The list is rebuilt from scratch out of the current view states, so an unchecked box or
        // a cleared field drops out.
        surveyQuestion.passedAnswers = mutableListOf()
        // Walks surveyQuestion.answers in their given order, not the sorted display order, so
        // passedAnswers follows that order.
        surveyQuestion.answers.forEach { answer ->
            when (answer.getAnswerType()) {
                SurveyAnswerType.CHECKBOX -> {
                    val checkboxItem = answersViewsSet[answer.id]
                    if (checkboxItem?.findViewById<CheckBox>(R.id.checkbox)?.isChecked == true) {
                        surveyQuestion.passedAnswers.add(SurveyPassedAnswer().apply {
                            id = answer.id
                        })
                    }
                }

                SurveyAnswerType.RADIO -> {
                    val radioItem = answersViewsSet[answer.id]
                    if (radioItem?.findViewById<RadioButton>(R.id.radio)?.isChecked == true) {
                        surveyQuestion.passedAnswers.add(SurveyPassedAnswer().apply {
                            id = answer.id
                        })
                    }
                }

                SurveyAnswerType.TEXT -> {
                    val editTextItem = answersViewsSet[answer.id]?.findViewById<EditText>(R.id.edit_text)
                    val sendCommentBtn = answersViewsSet[answer.id]?.findViewById<ImageView>(R.id.sendCommentBtn)
                    val answerText = editTextItem?.text.toString()
                    // A non-empty text is stored with its answer id and shows the send button; an
                    // empty one stores nothing and hides the button.
                    if (answerText.isNotEmpty()) {
                        surveyQuestion.passedAnswers.add(SurveyPassedAnswer().apply {
                            sendCommentBtn?.visibility = View.VISIBLE
                            id = answer.id
                            text = answerText
                        })
                    } else {
                        sendCommentBtn?.visibility = View.GONE
                    }
                }

                else -> {

                }
            }
        }

        // Called after every change, with the same question object whose passedAnswers was just
        // replaced.
        listener?.onAnswersChanged(surveyQuestion)
    }

    /**
     * Implemented by the list's owner to receive the question after each answer change.
     */
    interface ViewHolderListener {
        fun onAnswersChanged(surveyQuestion: SurveyQuestion)
    }
}
