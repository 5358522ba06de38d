/*
 * Declares the alert service operations, each returning an ApiResponse. The list and subscribe
 * calls take search text and category ids so that a filtered, refreshed service list can be
 * returned.
 */
package com.teltenia.mcs.domain_layer.manager.alert_service_manager

import com.teltenia.mcs.data_layer.model.alert_service.AlertService
import com.teltenia.mcs.data_layer.model.alert_service.AlertServiceCategory
import com.teltenia.mcs.data_layer.model.alert_service.AlertServiceSystem
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse

interface AlertServiceManager {

    fun getAlertServiceCategoriesList(): ApiResponse<List<AlertServiceCategory>>

    /**
     * subscribedAlertServices is used as given unless shouldUpdateUserSubscriptions asks for the
     * subscriptions to be fetched again.
     */
    fun getAlertServicesList(
        subscribedAlertServices: List<AlertService>,
        shouldUpdateUserSubscriptions: Boolean,
        search: String,
        categories: List<Long>
    ): ApiResponse<List<AlertService>>

    fun attachSystemsToAlertServices(alertServices: List<AlertService>): ApiResponse<List<AlertService>>

    fun getAlertServiceSystemsList(servicesIdsList: List<Long>): ApiResponse<List<AlertServiceSystem>>

    fun subscribeToService(
        alertServicesList: List<AlertService>,
        search: String,
        categories: List<Long>
    ): ApiResponse<List<AlertService>>
}
