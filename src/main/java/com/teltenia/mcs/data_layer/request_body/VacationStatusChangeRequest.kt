/*
 * Gson body for changing a vacation's status. Every property is a nullable var, so callers may
 * fill in only some of them. The JSON form of status depends on how VacationStatus is serialized,
 * and the start and end dates are Long values.
 */
package com.teltenia.mcs.data_layer.request_body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.model.vacation.VacationStatus

class VacationStatusChangeRequest(
    @SerializedName(value = "code")@Expose
    var code: String?,
    @SerializedName(value = "status")@Expose
    var status: VacationStatus?,
    @SerializedName(value = "userCode")@Expose
    var userCode: String?,
    @SerializedName(value = "comment")@Expose
    var comment: String?,
    @SerializedName(value = "isMaterialHelp")@Expose
    var isMaterialHelp: Boolean?,
    @SerializedName(value = "startDate")@Expose
    var startDate: Long?,
    @SerializedName(value = "endDate")@Expose
    var endDate: Long?,
)
