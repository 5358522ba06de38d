/*
 * Turns BusinessTripsApi calls into ApiResponse results that carry only the payload callers use.
 * Each list method queries either the user's trips or the to-approve trips, adds the same order
 * and field list, optionally sets present or past to 1, and unwraps the items list from the
 * response envelope. Lookup and action methods instead return the first element of items. When any
 * check fails, the result carries only the original response's error.
 */
package com.teltenia.mcs.domain_layer.manager.business_trips_manager

import com.teltenia.mcs.data_layer.model.business_trips.BusinessTripModel
import com.teltenia.mcs.data_layer.model.business_trips.TripActionStatusModel
import com.teltenia.mcs.domain_layer.network.api.BusinessTripsApi
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import retrofit2.Response

class BusinessTripsManagerImpl(
    private val api: BusinessTripsApi
) : BusinessTripsManager {

    companion object {
        /**
         * List calls request only these fields through the fields parameter; getBusinessTripByCode
         * passes no field list.
         */
        private const val TRIPS_LIST_FIELDS = "dateFrom,dateTo,locations,status(code),employees,number"

        /**
         * Sort key passed as order to all six list queries, so changing it reorders every list at
         * once.
         */
        private const val ORDER = "-dateTo"
    }

    /**
     * Passes neither present nor past, the only "my" variant without a time flag.
     */
    override fun getAllMyBusinessTrips(
        limit: Int?,
        offset: Int?
    ): ApiResponse<List<BusinessTripModel>?> {
        val apiResponse = api.getMyBusinessTrips(
            limit = limit,
            offset = offset,
            order = ORDER,
            fields = TRIPS_LIST_FIELDS
        )
        // Both success and a non-null body are required; the body's items list, which may itself
        // be null, becomes the value.
        return if (apiResponse.isSuccessful && apiResponse.value != null) {
            // Response.success rewraps the items list as a new successful Retrofit response,
            // dropping the envelope around it.
            ApiResponse(
                value = Response.success(apiResponse.value!!.items)
            )
        } else {
            // Only the error is carried over, so a successful call with an empty body returns
            // whatever error the original response held.
            ApiResponse(error = apiResponse.error)
        }
    }

    override fun getMyCurrentBusinessTrips(
        limit: Int?,
        offset: Int?
    ): ApiResponse<List<BusinessTripModel>?> {
        // present = 1 is the only difference from getAllMyBusinessTrips.
        val apiResponse = api.getMyBusinessTrips(
            limit = limit,
            offset = offset,
            present = 1,
            order = ORDER,
            fields = TRIPS_LIST_FIELDS
        )
        // Unwrapping and error handling match getAllMyBusinessTrips.
        return if (apiResponse.isSuccessful && apiResponse.value != null) {
            ApiResponse(
                value = Response.success(apiResponse.value!!.items)
            )
        } else {
            ApiResponse(error = apiResponse.error)
        }
    }

    /**
     * Sets past = 1 where the current variant sets present = 1; everything else is identical.
     */
    override fun getMyPastBusinessTrips(
        limit: Int?,
        offset: Int?
    ): ApiResponse<List<BusinessTripModel>?> {
        val apiResponse = api.getMyBusinessTrips(
            limit = limit,
            offset = offset,
            past = 1,
            order = ORDER,
            fields = TRIPS_LIST_FIELDS
        )
        return if (apiResponse.isSuccessful && apiResponse.value != null) {
            ApiResponse(
                value = Response.success(apiResponse.value!!.items)
            )
        } else {
            ApiResponse(error = apiResponse.error)
        }
    }

    /**
     * Mirrors getAllMyBusinessTrips against the to-approve endpoint, again with no present or past
     * flag.
     */
    override fun getAllToApproveBusinessTrips(
        limit: Int?,
        offset: Int?
    ): ApiResponse<List<BusinessTripModel>?> {
        val apiResponse = api.getToApproveBusinessTrips(
            limit = limit,
            offset = offset,
            order = ORDER,
            fields = TRIPS_LIST_FIELDS
        )
        // Same envelope unwrapping as the "my" lists: items become the value, otherwise only the
        // error is passed on.
        return if (apiResponse.isSuccessful && apiResponse.value != null) {
            ApiResponse(
                value = Response.success(apiResponse.value!!.items)
            )
        } else {
            ApiResponse(error = apiResponse.error)
        }
    }

    override fun getToApproveCurrentBusinessTrips(
        limit: Int?,
        offset: Int?
    ): ApiResponse<List<BusinessTripModel>?> {
        // present = 1 is the only difference from getAllToApproveBusinessTrips.
        val apiResponse =  api.getToApproveBusinessTrips(
            limit = limit,
            offset = offset,
            present = 1,
            order = ORDER,
            fields = TRIPS_LIST_FIELDS
        )
        // Unwrapping and error handling match getAllToApproveBusinessTrips.
        return if (apiResponse.isSuccessful && apiResponse.value != null) {
            ApiResponse(
                value = Response.success(apiResponse.value!!.items)
            )
        } else {
            ApiResponse(error = apiResponse.error)
        }
    }

    /**
     * Sets past = 1 in place of present = 1, as getMyPastBusinessTrips does for the user's own
     * trips.
     */
    override fun getToApprovePastBusinessTrips(
        limit: Int?,
        offset: Int?
    ): ApiResponse<List<BusinessTripModel>?> {
        val apiResponse = api.getToApproveBusinessTrips(
            limit = limit,
            offset = offset,
            past = 1,
            order = ORDER,
            fields = TRIPS_LIST_FIELDS
        )
        return if (apiResponse.isSuccessful && apiResponse.value != null) {
            ApiResponse(
                value = Response.success(apiResponse.value!!.items)
            )
        } else {
            ApiResponse(error = apiResponse.error)
        }
    }

    /**
     * Looks up one trip by code alone, with no order, paging or field list.
     */
    override fun getBusinessTripByCode(code: String): ApiResponse<BusinessTripModel?> {
        val apiResponse =  api.getBusinessTrip(
            code = code
        )
        // The guard checks itemsCount, not items, so with itemsCount 1 and items [trip] the value
        // is trip, while with itemsCount 0 the error branch runs.
        return if (apiResponse.isSuccessful
            && apiResponse.value != null
            && apiResponse.value!!.itemsCount!! > 0) {
            // If items is null despite a positive itemsCount, the safe call yields a null value
            // inside a successful response.
            ApiResponse(
                value = Response.success(apiResponse.value!!.items?.get(0))
            )
        } else {
            // A successful response that reports zero items still ends here, returning only
            // apiResponse.error.
            ApiResponse(error = apiResponse.error)
        }
    }

    /**
     * Action methods guard on items being non-null and non-empty and then return its first status;
     * for items [s1, s2] the result is s1 and later entries are ignored.
     */
    override fun approveBusinessTrip(code: String): ApiResponse<TripActionStatusModel?> {
        val apiResponse =  api.approveBusinessTrip(code = code)
        return if (apiResponse.isSuccessful
            && apiResponse.value != null
            && apiResponse.value!!.items != null
            && apiResponse.value!!.items!!.isNotEmpty()) {
            ApiResponse(
                value = Response.success(apiResponse.value!!.items?.get(0))
            )
        } else {
            ApiResponse(error = apiResponse.error)
        }
    }

    /**
     * reason is sent together with code; result handling matches approveBusinessTrip.
     */
    override fun rejectBusinessTrip(code: String, reason: String): ApiResponse<TripActionStatusModel?> {
        val apiResponse =  api.rejectBusinessTrip(code = code, reason = reason)
        return if (apiResponse.isSuccessful
            && apiResponse.value != null
            && apiResponse.value!!.items != null
            && apiResponse.value!!.items!!.isNotEmpty()) {
            ApiResponse(
                value = Response.success(apiResponse.value!!.items?.get(0))
            )
        } else {
            ApiResponse(error = apiResponse.error)
        }
    }

    /**
     * Same first-status extraction as approveBusinessTrip, applied to the cancel call.
     */
    override fun cancelBusinessTrip(code: String): ApiResponse<TripActionStatusModel?> {
        val apiResponse =  api.cancelBusinessTrip(code = code)
        // An empty items list on a successful call falls through to the error branch, just like a
        // failed call.
        return if (apiResponse.isSuccessful
            && apiResponse.value != null
            && apiResponse.value!!.items != null
            && apiResponse.value!!.items!!.isNotEmpty()) {
            ApiResponse(
                value = Response.success(apiResponse.value!!.items?.get(0))
            )
        } else {
            ApiResponse(error = apiResponse.error)
        }
    }
}
