/*
 * Pairs a question id with the answers the user gave to it. The list starts empty rather than
 * null. Equality and hashing use the id and the list, whose elements compare in order through
 * SurveyPassedAnswer.equals.
 */
package com.teltenia.mcs.data_layer.model.survey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Objects

class SurveyPassedQuestion : Serializable {

    /**
     * Идентификатор вопроса
     *
     */
    @SerializedName("id")
    @Expose
    var id: Long? = null

    /**
     * Список ответов на вопрос
     *
     */
    @SerializedName("answers")
    @Expose
    var answers: List<SurveyPassedAnswer> = emptyList()

    override fun equals(other: Any?): Boolean {
        if (other !is SurveyPassedQuestion) return false

        return id == other.id && answers == other.answers
    }

    override fun hashCode(): Int {
        return Objects.hash(id, answers)
    }
}
