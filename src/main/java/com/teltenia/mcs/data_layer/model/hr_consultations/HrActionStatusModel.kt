package com.teltenia.mcs.data_layer.model.hr_consultations

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The result of an action on a consultation (create, cancel, rate, upload): the code of the object it made
 * and the message to show.
 */
class HrActionStatusModel : Serializable {
    @Expose
    @SerializedName("code")
    var code: String? = null

    @Expose
    @SerializedName("status")
    var status: String? = null

    @Expose
    @SerializedName("message")
    var message: String? = null
}
