/*
 * Contract for fetching the app section settings as an ApiResponse wrapping AppSectionsResponse.
 */
package com.teltenia.mcs.domain_layer.manager.app_settings_manager

import com.teltenia.mcs.data_layer.response_body.AppSectionsResponse
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse

interface AppSettingsManager {
    fun getAppSections(): ApiResponse<AppSectionsResponse>
}
