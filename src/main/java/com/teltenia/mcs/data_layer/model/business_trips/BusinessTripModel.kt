/*
 * Holds one business trip read from JSON by Gson, where every property is nullable and bound to
 * the key in its SerializedName. The raw status code is turned into the Status enum by
 * getStatusByCode, which getStatusType calls. isPastTrip and getTripGeography derive display
 * values from dateTo and locations. equals and hashCode use only ten fields (id, number, dates,
 * places, code, type, order), so two trips that differ only in reason, costs, sums or status still
 * count as equal.
 */
package com.teltenia.mcs.data_layer.model.business_trips

import android.text.format.DateUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.util.ISO8601Utils
import java.io.Serializable
import java.text.ParsePosition
import java.util.Calendar

class BusinessTripModel(
    @SerializedName("_id") @Expose var id: String?,
    @SerializedName("number") @Expose var number: String?,
    @SerializedName("reason") @Expose var reason: String?,
    @SerializedName("employees") @Expose var employees: List<TripEmployeeModel>?,
    @SerializedName("costs") @Expose var costs: List<TripCostModel>?,
    @SerializedName("kindActivity") @Expose var kindActivity: TripActivityModel?,
    @SerializedName("goal") @Expose var goal: TripActivityModel?,
    @SerializedName("dateTo") @Expose var dateTo: String?,
    @SerializedName("dateFrom") @Expose var dateFrom: String?,
    @SerializedName("cityDestination") @Expose var cityDestination: TripActivityModel?,
    @SerializedName("dateDestination") @Expose var dateDestination: String?,
    @SerializedName("locations") @Expose var locations: List<TripLocationModel>?,
    @SerializedName("payTypeWeekend") @Expose var payTypeWeekend: TripActivityModel?,
    @SerializedName("reasonWeekend") @Expose var reasonWeekend: String?,
    @SerializedName("reasonLate") @Expose var reasonLate: String?,
    @SerializedName("reasonStatus") @Expose var reasonStatus: String?,
    @SerializedName("sumDaily") @Expose var sumDaily: Int?,
    @SerializedName("sumTotal") @Expose var sumTotal: Int?,
    @SerializedName("status") @Expose var status: TripActivityModel?,
    @SerializedName("url") @Expose var url: String?,
    @SerializedName("code") @Expose var code: String?,
    @SerializedName("_type") @Expose var type: String?,
    @SerializedName("dateCreate") @Expose var dateCreate: String?,
    @SerializedName("dateUpdate") @Expose var dateUpdate: String?,
    @SerializedName("isDeleted") @Expose var isDeleted: Boolean?,
    @SerializedName("isNew") @Expose var isNew: Boolean?,
    @SerializedName("order") @Expose var order: Int?,
) : Serializable {

    enum class Status {
        COMPLETED, PROCESSING, WAITING_FOR_REPORT, ACCEPTED, REJECTED, CANCELED, DRAFT,
        UNKNOWN_STATUS;
        companion object {
            /**
             * Matches the lowercase code exactly. Null, an unknown string or a different case such
             * as "Draft" all give UNKNOWN_STATUS, so callers never get null.
             */
            fun getStatusByCode(code: String?): Status {
                return when (code) {
                    "draft" -> DRAFT
                    "processing" -> PROCESSING
                    "canceled" -> CANCELED
                    "accepted" -> ACCEPTED
                    "waiting_for_report" -> WAITING_FOR_REPORT
                    "rejected" -> REJECTED
                    "completed" -> COMPLETED
                    else -> UNKNOWN_STATUS
                }
            }
        }
    }

    fun isPastTrip(): Boolean {
        val currDate = Calendar.getInstance().time
        // dateTo must be an ISO 8601 string; ISO8601Utils.parse throws a ParseException on text it
        // cannot read.
        val tripDate = ISO8601Utils.parse(dateTo, ParsePosition(0))
        // A trip ending earlier today is before now but is still not past, so only end dates on an
        // earlier calendar day in the device's time zone give true. For example, dateTo at 09:00
        // today checked at 15:00 gives false.
        return tripDate.before(currDate) && !DateUtils.isToday(tripDate.time)
    }

    fun getTripGeography(): String {
        // Counts locations whose country has canSelectCity exactly false. A null country or a null
        // flag is not counted, and a null locations list gives 0.
        val numForeignCities = locations?.count { it.country?.canSelectCity == false } ?: 0
        // One such location is enough for "за пределы РФ" ("outside the Russian Federation").
        // Otherwise the result is "по РФ" ("within the Russian Federation"), including for empty
        // or null locations.
        return if (numForeignCities > 0) "за пределы РФ"
        else "по РФ"
    }

    // Shares the same mapping as TripActionStatusModel.getType, so a null status or code gives
    // UNKNOWN_STATUS.
    fun getStatusType(): Status {
        return Status.getStatusByCode(status?.code)
    }

    override fun toString(): String {
        // The text labels reasonStatus as reasonCancellation, so log output shows that name for
        // this field.
        return "BusinessTripModel(id=$id, number=$number, reason=$reason, employees=$employees, costs=$costs, kindActivity=$kindActivity, goal=$goal, dateTo=$dateTo, dateFrom=$dateFrom, cityDestination=$cityDestination, dateDestination=$dateDestination, locations=$locations, payTypeWeekend=$payTypeWeekend, reasonWeekend=$reasonWeekend, reasonLate=$reasonLate, reasonCancellation=$reasonStatus, sumDaily=$sumDaily, sumTotal=$sumTotal, status=$status, url=$url, code=$code, type=$type, dateCreate=$dateCreate, dateUpdate=$dateUpdate, isDeleted=$isDeleted, isNew=$isNew, order=$order)"
    }

    // Fields are compared with !=, so two nulls match, and cityDestination and locations rely on
    // their element classes' equals.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes instead of using an is-check means an instance of a subclass
        // never equals a BusinessTripModel.
        if (javaClass != other?.javaClass) return false

        other as BusinessTripModel

        if (id != other.id) return false
        if (number != other.number) return false
        if (dateTo != other.dateTo) return false
        if (dateFrom != other.dateFrom) return false
        if (cityDestination != other.cityDestination) return false
        if (dateDestination != other.dateDestination) return false
        if (locations != other.locations) return false
        if (code != other.code) return false
        if (type != other.type) return false
        if (order != other.order) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same ten fields as equals with the multiply-by-31 pattern, so equal trips
        // get equal hashes. Kotlin's hashCode on a null value gives 0, so null fields do not throw
        // here.
        var result = id.hashCode()
        result = 31 * result + number.hashCode()
        result = 31 * result + dateTo.hashCode()
        result = 31 * result + dateFrom.hashCode()
        result = 31 * result + cityDestination.hashCode()
        result = 31 * result + dateDestination.hashCode()
        result = 31 * result + locations.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + order.hashCode()
        return result
    }
}
