package com.teltenia.mcs.data_layer.request_body.staff_availability

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Asks the staff service for the employees of the manager with personnel number [pernr] on [date], a page at a time.
 */
class GetEmployeesRequestBody : Serializable {
    @Expose
    @SerializedName("date")
    var date: String? = null

    @Expose
    @SerializedName("limit")
    var limit: Int? = null

    @Expose
    @SerializedName("offset")
    var offset: Int? = null

    @Expose
    @SerializedName("pernr")
    var pernr: String? = null
}
