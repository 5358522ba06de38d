package com.teltenia.mcs.data_layer.model.hr_consultations

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A rating given to the answer of a consultation.
 */
class HrAssessmentModel : Serializable {
    @Expose
    @SerializedName("code")
    var code: Int? = null

    @Expose
    @SerializedName("text")
    var text: String? = null

    @Expose
    @SerializedName("date")
    var date: String? = null
}
