package com.teltenia.mcs.data_layer.model.hr_consultations

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.model.FileModel
import java.io.Serializable

/**
 * A reply of the HR service to a consultation request, with its attachments.
 */
class HrCommentModel : Serializable {
    @Expose
    @SerializedName("text")
    var text: String? = null

    @Expose
    @SerializedName("dateUpdate")
    var dateUpdate: String? = null

    @Expose
    @SerializedName("files")
    var files: List<FileModel>? = null
}
