/*
 * Fetches update information through UpdatesApi and wraps the result in an ApiResponse, turning a
 * usable value into a Retrofit success response and anything else into an error response.
 */
package com.teltenia.mcs.domain_layer.manager.check_update_manager

import com.teltenia.mcs.data_layer.model.UpdateInfo
import com.teltenia.mcs.domain_layer.network.api.UpdatesApi
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import retrofit2.Response

/**
 * Implementation of the [CheckUpdatesManager] interface.
 * This manager is responsible for checking updates via the UpdatesApi.
 */
class CheckUpdatesManagerImpl(
    private val api: UpdatesApi
) : CheckUpdatesManager {

    override fun checkUpdates(): ApiResponse<UpdateInfo> {
        val response = api.checkUpdates()

        // A successful call whose value is null still takes the error branch, so callers never get
        // a success wrapper without an UpdateInfo.
        return if (response.isSuccessful && response.value != null) {
            // Response.success builds a Retrofit success response around the value, which the
            // ApiResponse constructor accepts.
            val validResponse = Response.success(response.value)
            ApiResponse(validResponse)
        } else {
            val errorResponse = response.error
            ApiResponse(errorResponse)
        }
    }
}
