/*
 * Survey answers body: fromSurvey builds it with one empty SurveyPassedQuestion per survey
 * question, carrying only the question id, and keeps the Survey itself for validation. Answers go
 * into those entries afterwards. isValid then matches each required question of the kept survey to
 * its passed entry by id.
 */
package com.teltenia.mcs.data_layer.request_body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.model.survey.Survey
import com.teltenia.mcs.data_layer.model.survey.SurveyPassedQuestion
import com.teltenia.mcs.data_layer.model.survey.SurveyQuestion

class SendSurveyAnswersRequest {

    companion object {
        /**
         * A null question list yields an empty questions list; the id is taken straight from the
         * survey.
         */
        fun fromSurvey(survey: Survey): SendSurveyAnswersRequest {

            val questions = survey.questions?.map { surveyQuestion ->
                SurveyPassedQuestion().also { it.id = surveyQuestion.id }
            } ?: emptyList()

            return SendSurveyAnswersRequest().also {
                it.id = survey.id
                it.questions = questions
                it.survey = survey
            }
        }
    }

    @SerializedName("id")
    @Expose
    var id: Long? = null

    /**
     * Only these passed entries and id are annotated for sending; the survey below is not.
     */
    @SerializedName("questions")
    @Expose
    var questions: List<SurveyPassedQuestion> = emptyList()

    /*
        Для кастомной валидации ответа
     */
    var survey: Survey? = null

    /**
     * Returns true when survey is null or has no questions, and otherwise fails on the first
     * required question whose entry has no answers; a null required counts as optional.
     */
    fun isValid(): Boolean {
        val questions = survey?.questions ?: emptyList()
        for (surveyQuestion in questions) {
            if (surveyQuestion.required == true) {
                if (!isRequiredQuestionCorrect(surveyQuestion))
                    return false
            }
        }

        return true
    }

    /**
     * A required question with no matching entry counts as correct, so only an entry that is
     * present with an empty answers list fails.
     */
    private fun isRequiredQuestionCorrect(surveyQuestion: SurveyQuestion): Boolean {
        val passedQuestion = getSurveyPassedQuestionById(surveyQuestion.id)
            ?: return true

        return passedQuestion.answers.isNotEmpty()
    }

    /**
     * Returns the first entry with an equal id; a null id matches an entry whose id is also null.
     */
    private fun getSurveyPassedQuestionById(id: Long?): SurveyPassedQuestion? {
        return questions.find { surveyPassedQuestion -> surveyPassedQuestion.id == id }
    }
}
