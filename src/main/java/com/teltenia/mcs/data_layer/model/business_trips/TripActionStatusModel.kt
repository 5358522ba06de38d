/*
 * Holds a Gson-read response carrying a message, a successful flag kept as text rather than
 * Boolean, a status, a reason and a list of BusinessTripModel entries.
 */
package com.teltenia.mcs.data_layer.model.business_trips

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TripActionStatusModel(
    @SerializedName("message") @Expose var message: String?,
    @SerializedName("successful") @Expose var successful: String?,
    @SerializedName("status") @Expose var status: TripActivityModel?,
    @SerializedName("reason") @Expose var reason: String?,
    @SerializedName("business_trip") @Expose var businessTrip: List<BusinessTripModel>?
) : Serializable {

    /**
     * Reuses BusinessTripModel's code mapping, so a null or unrecognised status gives
     * UNKNOWN_STATUS.
     */
    fun getType(): BusinessTripModel.Status {
        return BusinessTripModel.Status.getStatusByCode(status?.code)
    }

    override fun toString(): String {
        return "TripActionStatusModel(message=$message, successful=$successful, status=$status, reason=$reason, businessTrip=$businessTrip)"
    }
}
