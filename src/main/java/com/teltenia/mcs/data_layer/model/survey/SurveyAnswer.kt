/*
 * One answer option of a survey question as received through Gson, with its order, text, raw field
 * type, activity flag and choice count. getAnswerType maps the raw type string to
 * SurveyAnswerType. equals and hashCode use all seven fields.
 */
package com.teltenia.mcs.data_layer.model.survey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.enums.SurveyAnswerType
import java.io.Serializable
import java.util.Objects

class SurveyAnswer : Serializable {
    /**
     * Идентификатор варианта ответа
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
     * Вариант ответа
     *
     */
    @SerializedName("message")
    @Expose
    var message: String? = null

    /**
     * Тип ответа
     *
     */
    @SerializedName("fieldType")
    @Expose
    var fieldType: String? = null

    /**
     * Дата изменения
     *
     */
    @SerializedName("dateChange")
    @Expose
    var dateChange: Long? = null

    /**
     * Вариант ответа активен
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
     * Passes the raw, possibly null, fieldType to SurveyAnswerType.getByString. The result is
     * nullable, so callers must handle a missing type.
     */
    fun getAnswerType() : SurveyAnswerType? {
        return SurveyAnswerType.getByString(fieldType)
    }

    /**
     * Value equality over every mapped field. This lets SurveyQuestion.answers lists compare by
     * content instead of by identity.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is SurveyAnswer) return false

        return id == other.id && sort == other.sort && message == other.message &&
                fieldType == other.fieldType && dateChange == other.dateChange &&
                active == other.active && counter == other.counter
    }

    /**
     * Same seven fields as equals, so equal answers always share a hash.
     */
    override fun hashCode(): Int {
        return Objects.hash(id, sort, message, fieldType, dateChange, active, counter)
    }
}
