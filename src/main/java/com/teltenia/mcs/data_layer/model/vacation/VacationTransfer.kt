/*
 * A Gson-mapped transfer entry: a vacation code, a reason object, and a format string that
 * getTransferFormat can turn into a VacationTransferFormat.
 */
package com.teltenia.mcs.data_layer.model.vacation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VacationTransfer {
    @Expose
    @SerializedName("vacationCode")
    var vacationCode: String? = null

    @Expose
    @SerializedName("reason")
    var reason: VacationTransferReason? = null

    @Expose
    @SerializedName("format")
    var format: String? = null
}
