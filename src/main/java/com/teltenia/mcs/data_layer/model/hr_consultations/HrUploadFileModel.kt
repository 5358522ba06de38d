package com.teltenia.mcs.data_layer.model.hr_consultations

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An uploaded attachment, referred to by the code its upload returned.
 */
class HrUploadFileModel : Serializable {
    @Expose
    @SerializedName("code")
    var code: String? = null
}
