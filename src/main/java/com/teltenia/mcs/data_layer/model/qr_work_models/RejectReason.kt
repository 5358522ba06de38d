package com.teltenia.mcs.data_layer.model.qr_work_models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A reason a work order can be rejected for.
 */
class RejectReason : Serializable {
    @Expose
    @SerializedName("code")
    var code: String? = null

    @Expose
    @SerializedName("description")
    var description: String? = null
}
