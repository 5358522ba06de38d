/*
 * An answer the user gave: the chosen option id and, for text answers, the typed text. Two passed
 * answers are equal only when both values match.
 */
package com.teltenia.mcs.data_layer.model.survey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Objects

class SurveyPassedAnswer : Serializable {

    /**
     * Идентификатор варианта ответа
     *
     */
    @SerializedName("id")
    @Expose
    var id: Long? = null

    /**
     * Ответ текстом
     *
     */
    @SerializedName("text")
    @Expose
    var text: String? = null

    /**
     * Same id but different text counts as unequal, and two answers with both fields null are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is SurveyPassedAnswer) return false

        return id == other.id && text == other.text
    }

    override fun hashCode(): Int {
        return Objects.hash(id, text)
    }
}
