/*
 * Contract for reading business trips, either the user's own or those on the to-approve side, and
 * for approving, rejecting or cancelling a single trip by its code. Each list comes in all,
 * current and past variants, paged by optional limit and offset that default to null. Every result
 * is wrapped in ApiResponse with a nullable payload: a trip list, one trip or one action status.
 */
package com.teltenia.mcs.domain_layer.manager.business_trips_manager

import com.teltenia.mcs.data_layer.model.business_trips.BusinessTripModel
import com.teltenia.mcs.data_layer.model.business_trips.TripActionStatusModel
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse

interface BusinessTripsManager {
    fun getAllMyBusinessTrips(limit: Int? = null, offset: Int? = null): ApiResponse<List<BusinessTripModel>?>
    fun getMyCurrentBusinessTrips(limit: Int? = null, offset: Int? = null): ApiResponse<List<BusinessTripModel>?>
    fun getMyPastBusinessTrips(limit: Int? = null, offset: Int? = null): ApiResponse<List<BusinessTripModel>?>

    fun getAllToApproveBusinessTrips(limit: Int? = null, offset: Int? = null): ApiResponse<List<BusinessTripModel>?>
    fun getToApproveCurrentBusinessTrips(limit: Int? = null, offset: Int? = null): ApiResponse<List<BusinessTripModel>?>
    fun getToApprovePastBusinessTrips(limit: Int? = null, offset: Int? = null): ApiResponse<List<BusinessTripModel>?>

    fun getBusinessTripByCode(code: String): ApiResponse<BusinessTripModel?>

    fun approveBusinessTrip(code: String): ApiResponse<TripActionStatusModel?>
    fun rejectBusinessTrip(code: String, reason: String): ApiResponse<TripActionStatusModel?>
    fun cancelBusinessTrip(code: String): ApiResponse<TripActionStatusModel?>
}
