/*
 * Mutable Gson body holding employee ids, an optional date range and a type. The list starts empty
 * and the other fields start null, so callers fill them in after construction.
 */
package com.teltenia.mcs.data_layer.request_body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VacationEmployeesRequest {
    @SerializedName(value = "employeeIds")@Expose
    var employeeIds : List<String> = listOf()
    @SerializedName(value = "fromDate")@Expose
    var fromDate : Long? = null
    @SerializedName(value = "toDate")@Expose
    var toDate : Long? = null

    @SerializedName(value = "type")@Expose
    var type : String? = null
}
