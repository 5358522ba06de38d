/*
 * Fetches a static JSON file from the app-files path under the base URL and decodes it into
 * ReleaseNotes.
 */
package com.teltenia.mcs.domain_layer.network.api

import com.teltenia.mcs.data_layer.model.ReleaseNotes
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import retrofit2.http.GET

interface ReleaseNotesApi {
    @GET("app-files/androidReleaseNotes.json")
    fun getReleaseNotes(): ApiResponse<ReleaseNotes>
}
