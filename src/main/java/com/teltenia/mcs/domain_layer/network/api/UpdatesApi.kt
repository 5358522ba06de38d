/*
 * A single GET that asks the server for update information and decodes it into UpdateInfo.
 */
package com.teltenia.mcs.domain_layer.network.api

import com.teltenia.mcs.data_layer.model.UpdateInfo
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import retrofit2.http.GET

interface UpdatesApi {

    @GET("v1/mobile/updates")
    fun checkUpdates(): ApiResponse<UpdateInfo>

}
