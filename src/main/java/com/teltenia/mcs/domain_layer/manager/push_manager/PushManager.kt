/*
 * Defines the push notification operations other parts of the app call: fetching one push or a
 * filtered list, marking pushes viewed by id, by service or all at once, reading unviewed counts,
 * loading and changing per-service notification permissions, and asking the server to send test
 * pushes. Every call except the database sync answers with an ApiResponse. Three add/remove
 * listener pairs let callers subscribe to viewing, settings and count events. When those events
 * fire is left to the implementation.
 */
package com.teltenia.mcs.domain_layer.manager.push_manager

import com.teltenia.mcs.data_layer.model.push.PushData
import com.teltenia.mcs.data_layer.model.push.ServicePushOption
import com.teltenia.mcs.data_layer.model.services.model.ServiceModel
import com.teltenia.mcs.data_layer.request_body.push.PushListRequest
import com.teltenia.mcs.data_layer.response_body.ResultResponse
import com.teltenia.mcs.domain_layer.manager.push_manager.listener.ChangePushCountListener
import com.teltenia.mcs.domain_layer.manager.push_manager.listener.PushSettingsChangeListener
import com.teltenia.mcs.domain_layer.manager.push_manager.listener.PushViewingListener
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse

interface PushManager {
    // Получение и просмотр уведомлений
    fun getPushData(pushId: String?): ApiResponse<PushData?>
    fun getPushList(request: PushListRequest): ApiResponse<List<PushData>>
    fun viewPushById(pushId: String, pushType: String): ApiResponse<Unit>
    fun viewPushByServiceCode(serviceCode: String): ApiResponse<Unit>
    fun viewAllPushes(): ApiResponse<Unit>

    // API сервисных опций
    fun getUnviewedPushCount(): ApiResponse<Int?>
    fun getUnviewedPushCountForService(serviceCode: String): ApiResponse<Int?>
    fun loadServicePushOptions(): ApiResponse<List<ServicePushOption>>
    /**
     * Takes the option list as an argument rather than fetching it, so a caller can pass in the
     * list returned by loadServicePushOptions. It returns nothing, so the caller gets no success
     * or failure signal from the sync.
     */
    fun syncAllowedNotificationsToServiceDatabase(serviceOptions: List<ServicePushOption>)
    fun changeServiceOption(
        service: ServiceModel,
        isAllowed: Boolean
    ): ApiResponse<ResultResponse>

    // API отправки тестовых пушей
    fun sendTestPushSurvey(objectId: String? = null): ApiResponse<ResultResponse>
    /**
     * The null defaults on objectId are declared here in the interface. Overriding implementations
     * inherit them and may not redeclare them. The vacation and notification variants have no
     * default, so callers must pass an argument.
     */
    fun sendTestPushPpe(objectId: String? = null): ApiResponse<ResultResponse>
    fun sendTestPushHazard(objectId: String? = null): ApiResponse<ResultResponse>
    fun sendTestPushImportant(): ApiResponse<ResultResponse>
    fun sendTestPushVacation(objectId: String?): ApiResponse<ResultResponse>
    fun sendTestPushNotification(objectId: String?): ApiResponse<ResultResponse>

    // Listeners
    fun addPushViewingListener(listener: PushViewingListener)
    fun removePushViewingListener(listener: PushViewingListener)
    fun addSettingsChangeListener(listener: PushSettingsChangeListener)
    fun removeSettingsChangeListener(listener: PushSettingsChangeListener)
    fun addCountChangeListener(listener: ChangePushCountListener)
    fun removeCountChangeListener(listener: ChangePushCountListener)
}
