/*
 * Immutable Gson body with a nullable user code and two required Long bounds, sent under the names
 * dateFrom and dateTo.
 */
package com.teltenia.mcs.data_layer.request_body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VacationPlanListRequest(
    @SerializedName(value = "userCode")
    @Expose
    val userCode: String?,
    @SerializedName(value = "dateFrom")
    @Expose
    val dateFrom: Long,
    @SerializedName(value = "dateTo")
    @Expose
    val dateTo: Long,
)
