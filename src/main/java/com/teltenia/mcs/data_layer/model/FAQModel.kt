/*
 * FAQ entry whose id, question and answer are mapped from JSON, while number and category fields
 * are set separately. It also supplies data for a numbered title row, mapping question to title
 * and answer to text.
 */
package com.teltenia.mcs.data_layer.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.presentation_layer.view_holder.SimpleTitleWithNumberVH

import java.io.Serializable
import java.util.Objects

class FAQModel : SimpleTitleWithNumberVH.Data<FAQModel>, Serializable {

    @Expose
    @SerializedName("answer")
    var answer: String? = null

    var categoryText: String? = null

    var number: Int = 0

    @Expose
    @SerializedName("question")
    var question: String? = null

    @Expose
    @SerializedName("id")
    var id: String = ""

    var categoryId: String = ""

    /**
     * Compares every field, including the ones not mapped from JSON.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is FAQModel) return false
        return id == other.id
                && number == other.number
                && categoryId == other.categoryId
                && categoryText == other.categoryText
                && question == other.question
                && answer == other.answer
    }

    override fun hashCode(): Int {
        return Objects.hash(id, number, categoryId, categoryText, question, answer)
    }

    override val simpleTitleWithNumberId get() = id

    /**
     * Builds a new object on each access, and its getters read the current field values rather
     * than a snapshot.
     */
    override val simpleTitleWithNumberDataObject: SimpleTitleWithNumberVH.DataObject<FAQModel> get() {
        return object : SimpleTitleWithNumberVH.DataObject<FAQModel> {
            override val number get() = this@FAQModel.number

            override val categoryId get() = this@FAQModel.categoryId

            override val categoryText get() = this@FAQModel.categoryText

            override val title get() = question

            override val text get() = answer
        }
    }
}
