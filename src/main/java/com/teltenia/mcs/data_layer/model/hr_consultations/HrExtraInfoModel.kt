package com.teltenia.mcs.data_layer.model.hr_consultations

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A named reference item of the consultations service: a theme or a status. A status carries its
 * type; a type the app doesn't know is read as null.
 */
class HrExtraInfoModel : Serializable {
    @Expose
    @SerializedName("code")
    var code: String? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("type")
    var type_2: HrConsultationModel.Status? = null
}
