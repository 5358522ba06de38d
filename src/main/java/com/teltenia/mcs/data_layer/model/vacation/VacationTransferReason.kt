package com.teltenia.mcs.data_layer.model.vacation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Why a vacation is moved: the reason code and the employee's own words.
 */
class VacationTransferReason : Serializable {
    @Expose
    @SerializedName("code")
    var code: String? = null

    @Expose
    @SerializedName("text")
    var text: String? = null
}
