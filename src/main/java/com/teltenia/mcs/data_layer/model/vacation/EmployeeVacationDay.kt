/*
 * Gson model of one vacation day, holding a timestamp and a raw status string; the status becomes
 * a VacationRequestState on every read.
 */
package com.teltenia.mcs.data_layer.model.vacation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.enums.VacationRequestState
import java.io.Serializable
import java.util.Objects

class EmployeeVacationDay : Serializable {

    companion object {
        const val TIME = "time"
        const val STATUS = "status"
    }

    @Expose
    @SerializedName(TIME)
    var time: Long? = null

    @Expose
    @SerializedName(STATUS)
    var status: String? = null

    val scheduleStatus: VacationRequestState
        get() = VacationRequestState.getState(status)

    /**
     * Equal only when both time and status match, with null matching null; hashCode uses the same
     * fields so sets and maps agree.
     */
    override fun equals(other: Any?) = other is EmployeeVacationDay &&
            time == other.time && status == other.status

    override fun hashCode() = Objects.hash(time, status)
}
