package com.teltenia.mcs.data_layer.model.vacation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A reason a vacation can be moved for, as offered by the server.
 */
class VacationTransferReasonInfo : Serializable {
    @Expose
    @SerializedName("id")
    var id: String? = null

    @Expose
    @SerializedName("code")
    var code: String? = null

    @Expose
    @SerializedName("name")
    var name: String? = null
}
