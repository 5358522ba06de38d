/*
 * Generic Gson envelope for business-trip list responses, holding a nullable item list and an
 * items_count.
 */
package com.teltenia.mcs.data_layer.response_body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.model.business_trips.BusinessTripModel
import com.teltenia.mcs.data_layer.model.business_trips.TripActionStatusModel

/**
 * The concrete subclasses fix T, so Gson can be handed a non-generic class; for example, Trips
 * gives BusinessTripModel items.
 */
sealed class BusinessTripsResponse<T> {

    @Expose
    @SerializedName("items")
    var items: List<T>? = null

    @Expose
    @SerializedName("items_count")
    var itemsCount: Int? = null

    /**
     * Either value prints as null when its JSON key was absent.
     */
    override fun toString(): String {
        return "BusinessTripsResponse(itemsCount=$itemsCount, items=$items)"
    }

    class Trips: BusinessTripsResponse<BusinessTripModel>()
    class Status: BusinessTripsResponse<TripActionStatusModel>()
}
