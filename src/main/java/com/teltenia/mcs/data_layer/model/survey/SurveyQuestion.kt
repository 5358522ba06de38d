/*
 * One survey question with its display and diagram settings, its possible answers and the answers
 * the user has given. equals and hashCode cover every field except passedAnswers, so adding the
 * user's answers to a question does not change its equality or its hash.
 */
package com.teltenia.mcs.data_layer.model.survey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Objects

class SurveyQuestion : Serializable {
    /**
     * Идентификатор вопроса
     *
     */
    @SerializedName("id")
    @Expose
    var id: Long? = null

    /**
     * Порядок следования
     *
     */
    @SerializedName("sort")
    @Expose
    var sort: Int? = null

    /**
     * Вопрос
     *
     */
    @SerializedName("question")
    @Expose
    var question: String? = null

    /**
     * Дата изменения
     *
     */
    @SerializedName("dateChange")
    @Expose
    var dateChange: Long? = null

    /**
     * Вопрос активен
     *
     */
    @SerializedName("active")
    @Expose
    var active: Boolean? = null

    /**
     * Количество выборов
     *
     */
    @SerializedName("counter")
    @Expose
    var counter: Int? = null

    /**
     * Показывать диаграммы
     *
     */
    @SerializedName("diagram")
    @Expose
    var diagram: Boolean? = null

    /**
     * Обязательность вопроса
     *
     */
    @SerializedName("required")
    @Expose
    var required: Boolean? = null

    /**
     * Тип диаграммы
     *
     */
    @SerializedName("diagramType")
    @Expose
    var diagramType: String? = null

    /**
     * Тип отображения вопроса
     *
     */
    @SerializedName("questionType")
    @Expose
    var questionType: String? = null

    /**
     * Список возможных ответов
     *
     */
    @SerializedName("answers")
    @Expose
    var answers: List<SurveyAnswer> = emptyList()

    /**
     * Список ответов, данных пользователем
     *
     */
    @SerializedName("passedAnswers")
    var passedAnswers: MutableList<SurveyPassedAnswer> = mutableListOf()

    /**
     * List equality is order-sensitive, so the same options in a different order make two
     * questions unequal. Options are compared through SurveyAnswer.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is SurveyQuestion) return false

        return id == other.id && sort == other.sort && question == other.question &&
                dateChange == other.dateChange && active == other.active && counter == other.counter &&
                diagram == other.diagram && required == other.required && diagramType == other.diagramType &&
                questionType == other.questionType && answers == other.answers
    }

    /**
     * Hashes exactly the fields equals compares. Because they are all var, the hash changes
     * whenever one of them is reassigned.
     */
    override fun hashCode(): Int {
        return Objects.hash(id, sort, question, dateChange, active, counter, diagram, required, diagramType,
            questionType, answers)
    }
}
