/*
 * Collects a new consultation request's theme, phone, text and attachments to send as JSON.
 */
package com.teltenia.mcs.data_layer.model.hr_consultations

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A new HR consultation request.
 */
class HrConsultationCreateModel : Serializable {
    @Expose
    @SerializedName("theme")
    var theme: String? = null

    @Expose
    @SerializedName("phone")
    var phone: String? = null

    @Expose
    @SerializedName("text")
    var text: String? = null

    /**
     * Each entry carries only the code an upload returned, not the file content.
     */
    @Expose
    @SerializedName("files")
    var files: List<HrUploadFileModel>? = null
}
