/*
 * Mutable body with three nullable strings, sent under "date", "pernr" and "ttype"; each stays
 * null until a caller assigns it.
 */
package com.teltenia.mcs.data_layer.request_body.staff_availability

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SetStatusRequestBody{

    @SerializedName("date")
    @Expose
    var date: String? = null

    @SerializedName("pernr")
    @Expose
    var pernr: String? = null

    @SerializedName("ttype")
    @Expose
    var ttype: String? = null
}
