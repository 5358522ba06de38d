package com.teltenia.mcs.data_layer.model.hr_consultations

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.model.FileModel
import java.io.Serializable

/**
 * An HR consultation request as the server returns it, with its answer comments and rating.
 */
class HrConsultationModel : Serializable {
    @Expose
    @SerializedName("code")
    var code: String? = null

    @Expose
    @SerializedName("status")
    var status: HrExtraInfoModel? = null

    @Expose
    @SerializedName("dateCreate")
    var dateCreate: String? = null

    @Expose
    @SerializedName("theme")
    var theme: HrExtraInfoModel? = null

    @Expose
    @SerializedName("text")
    var text: String? = null

    @Expose
    @SerializedName("files")
    var files: List<FileModel>? = null

    @Expose
    @SerializedName("assessment")
    var assessment: HrAssessmentModel? = null

    @Expose
    @SerializedName("comments")
    var comments: List<HrCommentModel>? = null

    /**
     * The type of the status; a missing status or type gives UNKNOWN.
     */
    val statusType: Status
        get() = status?.type_2 ?: Status.UNKNOWN

    enum class Status {
        AWAIT,
        DONE,
        DONE_PHONE,
        CANCEL,
        UNKNOWN
    }
}
