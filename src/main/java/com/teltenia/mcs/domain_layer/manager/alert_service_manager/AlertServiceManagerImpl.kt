/*
 * Wraps AlertServiceApi, turning its results into domain lists and passing failures on as
 * ApiResponse errors. getAlertServicesList merges the user's subscriptions, either passed in or
 * refetched, with the filtered catalogue and flags the subscribed entries.
 * attachSystemsToAlertServices fills the given services in place from one batched request.
 * subscribeToService posts the user's choices and then reuses getAlertServicesList to return the
 * refreshed list.
 */
package com.teltenia.mcs.domain_layer.manager.alert_service_manager

import com.teltenia.mcs.data_layer.model.alert_service.AlertService
import com.teltenia.mcs.data_layer.model.alert_service.AlertServiceCategory
import com.teltenia.mcs.data_layer.model.alert_service.AlertServiceSystem
import com.teltenia.mcs.data_layer.request_body.alert_service.ServiceRequestBody
import com.teltenia.mcs.data_layer.request_body.alert_service.SubscribeToServiceRequest
import com.teltenia.mcs.domain_layer.converter.convertAlertServiceSubscriptionToAlertService
import com.teltenia.mcs.domain_layer.converter.convertAlertServiceSystemBodyToAlertServiceSystemList
import com.teltenia.mcs.domain_layer.network.api.AlertServiceApi
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import com.teltenia.mcs.presentation_layer.adapter.alert_service.AlertServiceItemType
import retrofit2.Response

class AlertServiceManagerImpl(
    private val api: AlertServiceApi
) : AlertServiceManager {

    override fun getAlertServiceCategoriesList(): ApiResponse<List<AlertServiceCategory>> {
        val apiResponse = api.getAlertServiceCategories()
        // A successful call with a null body also takes the else branch, so only a non-null body
        // is rewrapped as a success.
        val response =
            if (apiResponse.isSuccessful && apiResponse.value != null) {
                Response.success(apiResponse.value)
            } else {
                return ApiResponse(apiResponse.error)
            }

        return ApiResponse(response)
    }

    override fun getAlertServicesList(
        subscribedAlertServices: List<AlertService>,
        shouldUpdateUserSubscriptions: Boolean,
        search: String,
        categories: List<Long>
    ): ApiResponse<List<AlertService>> {
        // If a refetch is requested, a null body becomes an empty list, and a failed fetch returns
        // early before the catalogue is requested.
        var subscribedAlertServicesApi = subscribedAlertServices
        if (shouldUpdateUserSubscriptions) {
            val subscribedAlertServicesResponse = getSubscribedAlertServices()
            if (subscribedAlertServicesResponse.isSuccessful) {
                subscribedAlertServicesApi = subscribedAlertServicesResponse.value ?: emptyList()
            } else {
                return ApiResponse(subscribedAlertServicesResponse.error)
            }
        }

        // Category ids are sent in their List.toString form, so ids 3 and 7 become "[3, 7]". An
        // empty list is sent as empty text rather than "[]".
        val allAlertServiceApiResponse =
            api.getAlertServicesList(search, if (categories.isEmpty()) "" else categories.toString())
        if (!allAlertServiceApiResponse.isSuccessful) {
            return ApiResponse(allAlertServiceApiResponse.error)
        }
        val allAlertServicesList = allAlertServiceApiResponse.value ?: emptyList()

        // map is used only for its side effect. Each catalogue entry is flagged subscribed when a
        // subscription with the same id has type SUBSCRIBED_SERVICE; every other entry is set to
        // false.
        allAlertServicesList.map { alertService ->
            val isUserSubscribed =
                subscribedAlertServicesApi.find { it.id == alertService.id }?.alertServiceItemType == AlertServiceItemType.SUBSCRIBED_SERVICE
            alertService.isUserSubscribed = isUserSubscribed
        }
        // Subscriptions come first, followed by the whole catalogue, so a subscribed service can
        // appear twice.
        val compiledAlertServicesList = mutableListOf<AlertService>()
        compiledAlertServicesList.addAll(subscribedAlertServicesApi)
        compiledAlertServicesList.addAll(allAlertServicesList)

        val response = Response.success<List<AlertService>>(compiledAlertServicesList)

        return ApiResponse(response)
    }

    /**
     * A failed call returns its error. A null body yields an empty list.
     */
    private fun getSubscribedAlertServices(): ApiResponse<List<AlertService>> {
        val userAlertServiceSubscriptionApiResponse =
            api.getUserAlertServiceSubscriptions()
        if (!userAlertServiceSubscriptionApiResponse.isSuccessful) {
            return ApiResponse(userAlertServiceSubscriptionApiResponse.error)
        }
        val userAlertServiceSubscriptions = userAlertServiceSubscriptionApiResponse.value
            ?.map { convertAlertServiceSubscriptionToAlertService(it) } ?: emptyList()

        return ApiResponse(Response.success(userAlertServiceSubscriptions))
    }

    override fun attachSystemsToAlertServices(
        alertServices: List<AlertService>
    ): ApiResponse<List<AlertService>> {
        // All ids go into one request in List.toString form, so ids 1 and 2 become "[1, 2]".
        val alertServiceSystemsResponse =
            api.getAlertServiceSystems(alertServices.map { it.id }.toString())

        if (alertServiceSystemsResponse.isSuccessful) {
            // Each service's systemsList is replaced, not merged. Response entries whose id equals
            // the service id contribute new systems that carry only id, name and isSubscribe. A
            // service with no matching entry gets an empty list.
            alertServices.map { alertService ->

                val systemsList = mutableListOf<AlertServiceSystem>()
                alertServiceSystemsResponse.value?.forEach { alertServiceSystem ->
                    if (alertService.id == alertServiceSystem.id) {
                        alertServiceSystem.serviceSystems.map { scheduledSystem ->
                            systemsList.add(AlertServiceSystem().apply {
                                id = scheduledSystem.id
                                name = scheduledSystem.name
                                isSubscribe = scheduledSystem.isSubscribe
                            })
                        }
                    }
                }
                alertService.systemsList = systemsList
            }
            // The same instances that were passed in are returned, now carrying their systems.
            return ApiResponse(Response.success(alertServices))
        } else {
            return ApiResponse(alertServiceSystemsResponse.error)
        }
    }

    override fun getAlertServiceSystemsList(servicesIdsList: List<Long>): ApiResponse<List<AlertServiceSystem>> {
        // A null body here becomes an empty list before it is converted.
        val alertServiceSystemsResponse = api.getAlertServiceSystems(servicesIdsList.toString())

        return if (alertServiceSystemsResponse.isSuccessful) {
            ApiResponse(
                Response.success(
                    convertAlertServiceSystemBodyToAlertServiceSystemList(
                        alertServiceSystemsResponse.value ?: emptyList()
                    )
                )
            )
        } else {
            ApiResponse(alertServiceSystemsResponse.error)
        }
    }

    override fun subscribeToService(
        alertServicesList: List<AlertService>,
        search: String,
        categories: List<Long>
    ): ApiResponse<List<AlertService>> {

        // The notification flags come from the first service only and apply to the whole request.
        // An empty list leaves all three flags null and sends no services.
        val res = api.subscribeToService(SubscribeToServiceRequest().apply {
            this.notifyEmail = alertServicesList.firstOrNull()?.emailEnabled
            this.notifySms = alertServicesList.firstOrNull()?.smsEnabled
            this.notifyPush = alertServicesList.firstOrNull()?.pushEnabled
            this.services = alertServicesList.map { alertService ->
                ServiceRequestBody().apply {
                    this.serviceId = alertService.id
                    this.systems = alertService.systemsList.map { it.id }
                }
            }
        })

        // Success requires both a successful call and isOk on the body. The list is then
        // reloaded with freshly fetched subscriptions.
        return if (res.isSuccessful && res.value?.isOk == true) {
            getAlertServicesList(emptyList(), true, search, categories)
        } else {
            ApiResponse(res.error)
        }
    }
}
