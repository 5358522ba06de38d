/*
 * Describes the JSON envelope for HR consultation lists, holding items and items_count. Each
 * nested subclass fixes T to one model so Gson can type the list elements.
 */
package com.teltenia.mcs.data_layer.response_body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.model.hr_consultations.HrActionStatusModel
import com.teltenia.mcs.data_layer.model.hr_consultations.HrAssessmentModel
import com.teltenia.mcs.data_layer.model.hr_consultations.HrConsultationModel
import com.teltenia.mcs.data_layer.model.hr_consultations.HrExtraInfoModel

sealed class HrConsultationsResponse<T> {
    /**
     * Null rather than empty when the key is absent, so callers must handle both cases.
     */
    @SerializedName("items")
    @Expose
    var items: List<T>? = null

    /**
     * Read-only for Kotlin callers, so only deserialization fills it.
     */
    @SerializedName("items_count")
    @Expose
    val itemsCount: Int? = null

    class HrConsultations : HrConsultationsResponse<HrConsultationModel>()
    class Assessments : HrConsultationsResponse<HrAssessmentModel>()
    class ActionStatus : HrConsultationsResponse<HrActionStatusModel>()
    class Themes: HrConsultationsResponse<HrExtraInfoModel>()

    override fun toString(): String {
        return "HrConsultationsResponse(itemsCount=$itemsCount, items=$items)"
    }


}
