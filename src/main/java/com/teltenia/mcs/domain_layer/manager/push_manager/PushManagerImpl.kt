/*
 * Implements the push operations on top of PushApi and the local Database. Each method takes the
 * ApiResponse from PushApi and, on success, maps DTOs with toModel and rewraps the result with
 * retrofit2.Response.success. On failure it passes the error on as a new ApiResponse. Successful
 * view, count and option-change calls also notify registered listeners. These notifications are
 * posted to the main looper, so callbacks run later on the UI thread rather than inside the
 * calling method. The three listener lists are plain mutable lists, shared by the add/remove
 * methods and those posted callbacks.
 */
package com.teltenia.mcs.domain_layer.manager.push_manager

import android.os.Handler
import android.os.Looper

import com.teltenia.mcs.data_layer.enums.PushType
import com.teltenia.mcs.data_layer.model.push.PushData
import com.teltenia.mcs.data_layer.model.push.ServicePushOption
import com.teltenia.mcs.data_layer.model.services.converter.toEntity
import com.teltenia.mcs.data_layer.model.services.converter.toModel
import com.teltenia.mcs.data_layer.model.services.model.ServiceModel
import com.teltenia.mcs.data_layer.request_body.push.ChangeServiceOptionRequest
import com.teltenia.mcs.data_layer.request_body.push.PushListRequest
import com.teltenia.mcs.data_layer.request_body.push.ViewPushRequest
import com.teltenia.mcs.data_layer.response_body.ResultResponse
import com.teltenia.mcs.domain_layer.database.Database
import com.teltenia.mcs.domain_layer.manager.push_manager.listener.ChangePushCountListener
import com.teltenia.mcs.domain_layer.manager.push_manager.listener.PushSettingsChangeListener
import com.teltenia.mcs.domain_layer.manager.push_manager.listener.PushViewingListener
import com.teltenia.mcs.domain_layer.network.api.PushApi
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import com.teltenia.mcs.mapping.toModel

import javax.inject.Inject

class PushManagerImpl @Inject constructor(
    private val pushApi: PushApi,
    private val database: Database
) : PushManager {

    /**
     * Add does not check for duplicates, so a listener registered twice is called twice per event.
     * Remove drops only the first equal entry.
     */
    private val pushViewingListener = mutableListOf<PushViewingListener>()
    private val settingsChangeListener = mutableListOf<PushSettingsChangeListener>()
    private val changeCountListener = mutableListOf<ChangePushCountListener>()

    /**
     * Every trigger method posts through this handler. Because it is bound to the main looper,
     * listener callbacks run on the main thread whichever thread made the API call.
     */
    private val uiHandler = Handler(Looper.getMainLooper())


    override fun getPushData(pushId: String?): ApiResponse<PushData?> {
        // A null pushId is replaced with an empty string, so the API request is made even without
        // an id.
        val response = pushApi.getPushData(pushId ?: "")
        return if (response.isSuccessful) {
            // A successful response with no body is still returned as success, but with a null
            // value. Success therefore does not guarantee push data.
            ApiResponse(retrofit2.Response.success(response.value?.toModel()))
        } else {
            ApiResponse(response.error)
        }
    }

    override fun getPushList(request: PushListRequest): ApiResponse<List<PushData>> {
        val response = pushApi.getPushList(request)
        return if (response.isSuccessful) {
            ApiResponse(retrofit2.Response.success(response.value?.map { it.toModel() }))
        } else {
            ApiResponse(response.error)
        }
    }

    override fun viewPushById(
        pushId: String,
        pushType: String
    ): ApiResponse<Unit> {
        val viewPushRequest = ViewPushRequest(pushIds = listOf(pushId))
        val response = pushApi.viewPushMessage(viewPushRequest)
        // Listeners fire only when the call succeeded and returned a body. The body's unviewed
        // field, when present, is forwarded as the new count. A successful response with no body
        // takes the error path.
        if (response.value != null && response.isSuccessful) {
            // Viewing listeners receive the push id together with the pushType string passed in by
            // the caller.
            triggerPushViewListeners(pushId, pushType)
            response.value?.unviewed?.let { triggerCountChangeListeners(it) }
            return ApiResponse(retrofit2.Response.success(Unit))
        }
        return ApiResponse(response.error)
    }

    override fun viewPushByServiceCode(serviceCode: String): ApiResponse<Unit> {
        val viewPushRequest = ViewPushRequest(serviceCode = serviceCode)
        val response = pushApi.viewPushMessage(viewPushRequest)
        if (response.value != null && response.isSuccessful) {
            triggerPushViewByServiceCodeListeners(serviceCode)
            response.value?.unviewed?.let { triggerCountChangeListeners(it) }
            return ApiResponse(retrofit2.Response.success(Unit))
        }
        return ApiResponse(response.error)
    }

    override fun viewAllPushes(): ApiResponse<Unit> {
        // The request carries neither ids nor a service code; this empty request is what the
        // view-all call sends.
        val viewPushRequest = ViewPushRequest()
        val response = pushApi.viewPushMessage(viewPushRequest)
        if (response.value != null && response.isSuccessful) {
            triggerAllPushViewCodeListeners()
            response.value?.unviewed?.let { triggerCountChangeListeners(it) }
            return ApiResponse(retrofit2.Response.success(Unit))
        }
        return ApiResponse(response.error)
    }

    override fun getUnviewedPushCount(): ApiResponse<Int?> {
        val response = pushApi.getPushUnviewedCount()
        return if (response.isSuccessful) {
            // Only the overall count notifies count listeners, and only when the body holds a
            // non-null result. For example, a result of 5 posts onCountChanged(5) before the
            // method returns the same 5.
            response.value?.result?.let { triggerCountChangeListeners(it) }
            ApiResponse(retrofit2.Response.success(response.value?.result))
        } else {
            ApiResponse(response.error)
        }
    }

    override fun getUnviewedPushCountForService(serviceCode: String): ApiResponse<Int?> {
        val response = pushApi.getPushUnviewedCountForService(serviceCode)
        return if (response.isSuccessful) {
            // The per-service count is returned to the caller without notifying count listeners.
            ApiResponse(retrofit2.Response.success(response.value?.result))
        } else {
            ApiResponse(response.error)
        }
    }

    override fun loadServicePushOptions(): ApiResponse<List<ServicePushOption>> {
        val response = pushApi.getServicePushOptions()
        return if (response.isSuccessful) {
            // A missing body becomes an empty list, so a successful result always carries a list.
            ApiResponse(retrofit2.Response.success(response.value?.map { it.toModel() } ?: emptyList()))
        } else {
           ApiResponse(response.error)
        }
    }

    override fun syncAllowedNotificationsToServiceDatabase(serviceOptions: List<ServicePushOption>) {
        // Only entities returned by getSendNotificationsEnabled are considered. For example, given
        // options for services A and B when only A is in that list, only A's row is updated and B
        // is skipped.
        val serviceEntities = database.getServiceDao().getSendNotificationsEnabled()
        serviceOptions.forEach {
            val serviceEntity =
                serviceEntities.firstOrNull { entity -> entity.code == it.serviceCode }
            serviceEntity?.let { entity ->
                val serviceModel = entity.toModel()
                serviceModel.isAllowedNotifications = it.isAllowed
                database.getServiceDao().update(serviceModel.toEntity())
            }
        }
    }

    override fun changeServiceOption(service: ServiceModel, isAllowed: Boolean): ApiResponse<ResultResponse> {
        val response = pushApi.changeServiceOption(
            serviceCode = service.code,
            requestBody = ChangeServiceOptionRequest(isAllowed)
        )
        // The caller's ServiceModel is changed in place before toEntity, so the saved row holds
        // the new flag. Listeners receive that same changed instance. None of this happens unless
        // the server returned a body.
        if (response.isSuccessful && response.value != null) {
            service.isAllowedNotifications = isAllowed
            database.getServiceDao().update(service.toEntity())
            triggerSettingsChangeListeners(service)
        } else {
           return ApiResponse(response.error)
        }
        // On success the caller receives the server's own ResultResponse rather than a rewrapped
        // one.
        return response
    }

    override fun sendTestPushSurvey(objectId: String?): ApiResponse<ResultResponse> {
        // When objectId is null, a fixed id is sent instead. The same pattern applies to the PPE
        // and hazard variants.
        return pushApi.sendTestPush(type = PushType.SURVEY.keyString, objectId = objectId ?: "9649")
    }

    override fun sendTestPushPpe(objectId: String?): ApiResponse<ResultResponse> {
        return pushApi.sendTestPush(type = PushType.PPE_STATUS.keyString, objectId = objectId ?: "2519177")
    }

    override fun sendTestPushHazard(objectId: String?): ApiResponse<ResultResponse> {
        return pushApi.sendTestPush(type = PushType.HAZARD_STATEMENT.keyString, objectId = objectId ?: "2517467")
    }

    override fun sendTestPushImportant(): ApiResponse<ResultResponse> {
        // Takes no argument and always sends objectId "0".
        return pushApi.sendTestPush(type = PushType.IMPORTANT.keyString, objectId = "0")
    }

    override fun sendTestPushVacation(objectId: String?): ApiResponse<ResultResponse> {
        return pushApi.sendTestVacationPush()
    }

    override fun sendTestPushNotification(objectId: String?): ApiResponse<ResultResponse> {
        // A null objectId is sent as an empty string.
        return pushApi.sendTestPush(type = PushType.NOTIFICATION.keyString, objectId = objectId ?: "")
    }

    override fun addPushViewingListener(listener: PushViewingListener) {
        pushViewingListener.add(listener)
    }

    override fun removePushViewingListener(listener: PushViewingListener) {
        pushViewingListener.remove(listener)
    }

    override fun addSettingsChangeListener(listener: PushSettingsChangeListener) {
        settingsChangeListener.add(listener)
    }

    override fun removeSettingsChangeListener(listener: PushSettingsChangeListener) {
        settingsChangeListener.remove(listener)
    }

    //ChangeCountListeners
    override fun addCountChangeListener(listener: ChangePushCountListener) {
        // Registrations are not deduplicated. A count listener added twice receives each count
        // twice.
        changeCountListener.add(listener)
    }

    override fun removeCountChangeListener(listener: ChangePushCountListener) {
        changeCountListener.remove(listener)
    }

    private fun triggerPushViewListeners(pushId: String, serviceCode: String) {
        // The list is iterated when the posted block runs, not when it is posted. A listener added
        // or removed between the post and the run is therefore included or skipped accordingly.
        uiHandler.post {
            for (listener in pushViewingListener) {
                listener.onPushViewed(pushId, serviceCode)
            }
        }
    }

    private fun triggerPushViewByServiceCodeListeners(serviceCode: String) {
        uiHandler.post {
            for (listener in pushViewingListener) {
                listener.onPushByServiceCodeViewed(serviceCode)
            }
        }
    }

    private fun triggerAllPushViewCodeListeners() {
        uiHandler.post {
            for (listener in pushViewingListener) {
                listener.onAllPushesViewed()
            }
        }
    }

    private fun triggerSettingsChangeListeners(service: ServiceModel) {
        uiHandler.post {
            for (listener in settingsChangeListener) {
                listener.onSettingsChanged(service)
            }
        }
    }

    /**
     * Receives the count taken from the view responses or from the overall unviewed-count call,
     * and delivers it to each count listener in registration order.
     */
    private fun triggerCountChangeListeners(count: Int) {
        uiHandler.post {
            for (listener in changeCountListener) {
                listener.onCountChanged(count)
            }
        }
    }
}
