/*
 * Filter body for searching ideas: every criterion is nullable and starts null, so unset criteria
 * are left as null. Paging uses offset and limit, starting at 0 and 10, rather than the page
 * number the other search bodies use.
 */
package com.teltenia.mcs.data_layer.request_body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SearchIdeasRequest {

    @SerializedName("divisionId")
    @Expose
    var divisionId: Int? = null // Подразделение

    @SerializedName("isPublished")
    @Expose
    var isPublished: Boolean? = null // Опубликовано

    @SerializedName("name")
    @Expose
    var name: String? = null // Наименование предложения

    @SerializedName("offerClassificatorIds")
    @Expose
    var offerClassificatorIds: List<Int>? = null // Список идентификаторов классификаторов

    @SerializedName("orgId")
    @Expose
    var orgId: Int? = null // Головная организация

    @SerializedName("problem")
    @Expose
    var problem: String? = null // Проблема

    /**
     * Publication bounds travel as strings, not as Long values like fromDate in the other bodies,
     * so the caller must format them.
     */
    @SerializedName("publishFrom")
    @Expose
    var publishFrom: String? = null // Дата публикации с

    @SerializedName("publishTo")
    @Expose
    var publishTo: String? = null // Дата публикации по

    @SerializedName("rational")
    @Expose
    var rational: Boolean? = null // Рациональное решение

    /**
     * The Kotlin name requesterUserTN differs from the JSON key requestorUserTN; the annotation
     * decides the key that is sent.
     */
    @SerializedName("requestorUserTN")
    @Expose
    var requesterUserTN: String? = null // Автор предложения

    @SerializedName("result")
    @Expose
    var result: String? = null // Результат предложения

    @SerializedName("solution")
    @Expose
    var solution: String? = null // Суть решения

    /**
     * offset counts skipped items, not pages, and moves independently of limit.
     */
    @SerializedName("offset")
    @Expose
    var offset: Int? = 0

    @SerializedName("limit")
    @Expose
    var limit: Int? = 10

    @SerializedName("departmentId")
    @Expose
    var departmentId: Int? = null // Цех
}
