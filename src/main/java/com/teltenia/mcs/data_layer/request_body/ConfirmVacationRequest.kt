package com.teltenia.mcs.data_layer.request_body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Confirms a vacation request on behalf of the employee with [userCode].
 */
class ConfirmVacationRequest : Serializable {
    @Expose
    @SerializedName("userCode")
    var userCode: String? = null

    @Expose
    @SerializedName("code")
    var code: String? = null
}
