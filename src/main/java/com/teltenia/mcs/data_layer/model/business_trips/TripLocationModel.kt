/*
 * Holds one location of a trip as read by Gson: country and city objects, an organization, its own
 * date range and a visa flag. BusinessTripModel compares whole locations lists and counts foreign
 * entries through country.canSelectCity. The equals and hashCode here therefore decide whether two
 * trips' location lists match.
 */
package com.teltenia.mcs.data_layer.model.business_trips

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TripLocationModel(
    @SerializedName("country") @Expose var country: TripActivityModel?,
    @SerializedName("city") @Expose var city: TripActivityModel?,
    @SerializedName("organization") @Expose var organization: String?,
    @SerializedName("dateTo") @Expose var dateTo: String?,
    @SerializedName("dateFrom") @Expose var dateFrom: String?,
    @SerializedName("needVisa") @Expose var needVisa: Boolean?
) : Serializable {

    override fun toString(): String {
        return "TripLocationModel(country=$country, city=$city, organization=$organization, dateTo=$dateTo, dateFrom=$dateFrom, needVisa=$needVisa)"
    }

    /**
     * All six fields take part and are compared with !=, so two nulls match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes keeps subclass instances from ever being equal to this class.
        if (javaClass != other?.javaClass) return false

        other as TripLocationModel

        if (country != other.country) return false
        if (city != other.city) return false
        if (organization != other.organization) return false
        if (dateTo != other.dateTo) return false
        if (dateFrom != other.dateFrom) return false
        if (needVisa != other.needVisa) return false

        return true
    }

    override fun hashCode(): Int {
        // Mixes all six fields in the same order as equals. Null fields hash to 0, so an entry
        // whose fields are all null still hashes without error.
        var result = country.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + organization.hashCode()
        result = 31 * result + dateTo.hashCode()
        result = 31 * result + dateFrom.hashCode()
        result = 31 * result + needVisa.hashCode()
        return result
    }
}
