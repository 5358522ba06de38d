/*
 * Declares the operations for ZNI items: registration of item and menu listeners, a first-launch
 * flag, paged list and detail fetches, access requests, rating, messaging, and auth token storage.
 * Each network operation returns an ApiResponse. Callers typically register listeners before
 * triggering the calls that notify them. The menu broadcast runs only when
 * triggerRegisterUpdateZniMenuListener is called explicitly.
 */
package com.teltenia.mcs.domain_layer.manager.zni_statuses

import com.teltenia.mcs.data_layer.enums.zni.ZniType
import com.teltenia.mcs.data_layer.model.zni_statuses.ZniAllModel
import com.teltenia.mcs.data_layer.model.zni_statuses.ZniMessageResponse
import com.teltenia.mcs.data_layer.model.zni_statuses.ZniModel
import com.teltenia.mcs.data_layer.model.zni_statuses.ratings.ZniResponseRatingModel
import com.teltenia.mcs.data_layer.request_body.zni_statuses.ZniRatingModel
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse

interface ZniStatusesManager {
    fun registerZniUpdateListener(zniUpdateListener: ZniUpdateListener)
    fun unRegisterZniUpdateListener(zniUpdateListener: ZniUpdateListener)
    fun registerUpdateZniMenuListener(listener: ZniMenuUpdateListener)
    fun unRegisterUpdateZniMenuListener(listener: ZniMenuUpdateListener)
    fun triggerRegisterUpdateZniMenuListener(needShowMainMenu: Boolean, isDefaultZniFilter: Boolean)

    fun isFirstServiceLaunch(): Boolean
    fun setServiceWasLaunched()

    /**
     * Overriding functions cannot redeclare default values, so startAt = 0 and
     * isCompleted/isAssessed = null apply through this interface type, and the implementation
     * inherits them.
     */
    fun getZniStatuses(
        startAt: Int = 0,
        maxResult: Int,
        type: ZniType,
        isCompleted: Boolean? = null,
        isAssessed: Boolean? = null,
    ): ApiResponse<ZniAllModel>

    fun getDetailZniStatus(zniId: String, zniType: ZniType): ApiResponse<ZniModel>

    fun doAccessRequest(key: String, issueId: String): ApiResponse<Unit>
    /**
     * In the implementation, any null filter argument is sent to the API as an empty string.
     */
    fun getZniStatusNotAssessed(
        startAt: Int,
        maxResult: Int,
        filterText: String? = null,
        userRoles: String? = null,
        dateInterval: String? = null,
        statusIds: String? = null
    ): ApiResponse<ZniAllModel>

    fun getZniStatusAssessed(
        startAt: Int,
        maxResult: Int,
        filterText: String? = null,
        userRoles: String? = null,
        dateInterval: String? = null,
        statusIds: String? = null
    ): ApiResponse<ZniAllModel>

    fun ratingZniStatus(taskId: String, ratingModel: ZniRatingModel): ApiResponse<ZniResponseRatingModel>

    fun sendMessage(id: String, message: String, issueKey: String, username: String): ApiResponse<ZniMessageResponse>

    fun refreshAuthToken(): ApiResponse<String>

    /**
     * In the implementation, this reads the value that refreshAuthToken stores under the same
     * preference key.
     */
    fun getAuthToken(): String?
}
