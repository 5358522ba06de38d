/*
 * Delegates the app sections request straight to MainApi and returns its ApiResponse unchanged,
 * with no mapping in between.
 */
package com.teltenia.mcs.domain_layer.manager.app_settings_manager

import com.teltenia.mcs.data_layer.response_body.AppSectionsResponse
import com.teltenia.mcs.domain_layer.network.api.MainApi
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse

class AppSettingsManagerImpl(
    private val api: MainApi
) : AppSettingsManager {

    override fun getAppSections(): ApiResponse<AppSectionsResponse> {
        return api.getAppSections()
    }
}
