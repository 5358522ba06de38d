/*
 * Serializable news filter request body, filled from a FilterNews by fromFilterNews and serialized
 * by Gson under the given JSON names.
 */
package com.teltenia.mcs.data_layer.model.feed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.entity.FilterNews
import java.io.Serializable

class NewsFilterRequest : Serializable {

    @SerializedName("rubrics")
    @Expose
    var rubrics: List<String>? = null

    @SerializedName("vacancies")
    @Expose
    var vacancies: List<String>? = null

    @SerializedName("appointments")
    @Expose
    var appointments: List<String>? = null

    @SerializedName("isCommunityRepost")
    @Expose
    var isCommunityRepost: Boolean = false

    @SerializedName("isBlogRepost")
    @Expose
    var isBlogRepost: Boolean = false

    @SerializedName("isAppointmentInNews")
    @Expose
    var isAppointmentInNews: Boolean = false

    @SerializedName("fromDate")
    @Expose
    var fromDate: Long? = null

    @SerializedName("toDate")
    @Expose
    var toDate: Long? = null

    /**
     * Overwrites this instance's fields from filterNews and returns this for chaining. If
     * filterNews is null, the lists and dates become null and the flags become false. mapNotNull
     * drops null ids; for example, rubric ids "a" and null give a list with only "a". The
     * appointments field is not touched and keeps its current value.
     */
    fun fromFilterNews(filterNews: FilterNews?): NewsFilterRequest {
        rubrics = filterNews?.rubrics?.mapNotNull { it.id }
        vacancies = filterNews?.vacancies?.mapNotNull { it.id }
        isCommunityRepost = filterNews?.isCommunityRepost ?: false
        isBlogRepost = filterNews?.isBlogRepost ?: false
        isAppointmentInNews = filterNews?.isAppointmentInNews ?: false
        fromDate = filterNews?.dateFrom
        toDate = filterNews?.dateTo

        return this
    }
}
