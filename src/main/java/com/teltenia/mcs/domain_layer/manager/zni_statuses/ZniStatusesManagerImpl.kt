/*
 * Implements ZniStatusesManager on top of ZniStatusesApi and the preferences held by Database. Two
 * in-memory listener lists are kept. Menu listeners are called only through
 * triggerRegisterUpdateZniMenuListener. Item listeners are called after a successful rating, with
 * the first rated item the server returns. The list and detail calls choose between ZNI and user
 * story endpoints by ZniType. The auth token and the first-launch flag both live in preferences,
 * so they outlast this instance.
 */
package com.teltenia.mcs.domain_layer.manager.zni_statuses

import com.teltenia.mcs.data_layer.enums.zni.ZniType
import com.teltenia.mcs.data_layer.model.zni_statuses.ZniAllModel
import com.teltenia.mcs.data_layer.model.zni_statuses.ZniMessageResponse
import com.teltenia.mcs.data_layer.model.zni_statuses.ZniModel
import com.teltenia.mcs.data_layer.model.zni_statuses.ratings.ZniResponseRatingModel
import com.teltenia.mcs.data_layer.request_body.zni_statuses.ZniMessageBody
import com.teltenia.mcs.data_layer.request_body.zni_statuses.ZniRatingModel
import com.teltenia.mcs.domain_layer.database.Database
import com.teltenia.mcs.domain_layer.network.api.ZniStatusesApi
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import retrofit2.Response

class ZniStatusesManagerImpl(
    private val database: Database,
    private val zniStatusesApi: ZniStatusesApi
) : ZniStatusesManager {

    /**
     * Each key string is used for both reading and writing its value, and changing a string stops
     * earlier saved values from being found.
     */
    private companion object {
        @Deprecated("Use Database")
        const val ZNI_SERVICE_TOKEN_KEY = "zni_service_token_key"
        @Deprecated("Use Database")
        const val ZNI_SERVICE_WAS_LAUNCHED_KEY = "zni_services_was_launched_key"
    }

    /**
     * Plain lists, so duplicate registrations are allowed and each one gets its own callback.
     */
    private val zniListeners = mutableListOf<ZniUpdateListener>()
    private val zniMenuListeners = mutableListOf<ZniMenuUpdateListener>()

    override fun registerZniUpdateListener(zniUpdateListener: ZniUpdateListener) {
        zniListeners.add(zniUpdateListener)
    }

    override fun unRegisterZniUpdateListener(zniUpdateListener: ZniUpdateListener) {
        zniListeners.remove(zniUpdateListener)
    }

    override fun registerUpdateZniMenuListener(listener: ZniMenuUpdateListener) {
        zniMenuListeners.add(listener)
    }

    override fun unRegisterUpdateZniMenuListener(listener: ZniMenuUpdateListener) {
        zniMenuListeners.remove(listener)
    }

    override fun triggerRegisterUpdateZniMenuListener(
        needShowMainMenu: Boolean,
        isDefaultZniFilter: Boolean,
    ) {
        zniMenuListeners.forEach { it.updateMenu(needShowMainMenu, isDefaultZniFilter) }
    }

    /**
     * The default is false when the key was never written, so this returns true until
     * setServiceWasLaunched has run.
     */
    override fun isFirstServiceLaunch(): Boolean =
        database.preferences.getBoolean(ZNI_SERVICE_WAS_LAUNCHED_KEY, false).not()

    override fun setServiceWasLaunched() {
        database.preferences.edit()
            .putBoolean(ZNI_SERVICE_WAS_LAUNCHED_KEY, true)
            .apply()
    }

    override fun getZniStatuses(
        startAt: Int,
        maxResult: Int,
        type: ZniType,
        isCompleted: Boolean?,
        isAssessed: Boolean?,
    ): ApiResponse<ZniAllModel> {
        // Both requests are lazy delegates, so only the one selected below is executed. For
        // example, type ZNI never calls getUserStory. isAssessed reaches only the ZNI request.
        val zniRequest by lazy {
            zniStatusesApi.getZniStatuses(
                startAt = startAt,
                maxResult = maxResult,
                isCompleted = isCompleted,
                isAssessed = isAssessed,
            )
        }
        val userStoryRequest by lazy {
            zniStatusesApi.getUserStory(
                startAt = startAt,
                maxResult = maxResult,
                isCompleted = isCompleted,
            )
        }
        // Every type other than ZNI, not only USER_STORY, goes to the user story endpoint.
        return if (type == ZniType.ZNI) zniRequest else userStoryRequest
    }

    override fun getDetailZniStatus(zniId: String, zniType: ZniType): ApiResponse<ZniModel> {
        // The test here is the reverse of the one in getZniStatuses: only USER_STORY uses the user
        // story detail endpoint, and every other type uses the ZNI one.
        val request = if (zniType == ZniType.USER_STORY) {
            zniStatusesApi.getDetailUserStory(zniId)
        } else {
            zniStatusesApi.getDetailZniStatus(zniId)
        }
        // The detail endpoints return a list under data, and only its first element is kept. An
        // empty or null list therefore still gives a successful response, with a null value.
        return if (request.isSuccessful && request.value != null) {
            val dataResponse = request.value?.data
            ApiResponse(value = Response.success(dataResponse?.firstOrNull()))
        } else {
            // A failed call and a successful call with a null body both return only the original
            // error.
            ApiResponse(error = request.error)
        }
    }

    override fun doAccessRequest(key: String, issueId: String): ApiResponse<Unit> =
        zniStatusesApi.doAccessRequest(key, issueId)

    /**
     * Null filters become empty strings, so the API always receives every parameter. Note that
     * statusIds is passed as the statuses parameter.
     */
    override fun getZniStatusNotAssessed(
        startAt: Int,
        maxResult: Int,
        filterText: String?,
        userRoles: String?,
        dateInterval: String?,
        statusIds: String?
    ): ApiResponse<ZniAllModel> =
        zniStatusesApi.getZniStatusesNotAssessed(
            startAt = startAt,
            maxResult = maxResult,
            filterText = filterText.orEmpty(),
            statuses = statusIds.orEmpty(),
            dateInterval = dateInterval.orEmpty(),
            userRoles = userRoles.orEmpty(),
        )

    /**
     * Uses the same argument mapping as getZniStatusNotAssessed, but calls the assessed endpoint.
     */
    override fun getZniStatusAssessed(
        startAt: Int,
        maxResult: Int,
        filterText: String?,
        userRoles: String?,
        dateInterval: String?,
        statusIds: String?
    ): ApiResponse<ZniAllModel> =
        zniStatusesApi.getZniStatusesAssessed(
            startAt = startAt,
            maxResult = maxResult,
            filterText = filterText.orEmpty(),
            statuses = statusIds.orEmpty(),
            dateInterval = dateInterval.orEmpty(),
            userRoles = userRoles.orEmpty(),
        )

    override fun ratingZniStatus(
        taskId: String,
        ratingModel: ZniRatingModel
    ): ApiResponse<ZniResponseRatingModel> {
        val response = zniStatusesApi.ratingZniStatus(taskId, ratingModel)
        // Listeners are called only for a successful call whose body has at least one ratingModel
        // entry. The response is returned unchanged in every case.
        if (response.isSuccessful) {
            response.value?.ratingModel?.firstOrNull()?.let { zniAfterRateModel->
                triggerZniUpdateListener(zniAfterRateModel.zniModel)
            }
        }
        return response
    }

    /**
     * The message fields go into ZniMessageBody, while id is passed to the API separately.
     */
    override fun sendMessage(
        id: String,
        message: String,
        issueKey: String,
        username: String
    ): ApiResponse<ZniMessageResponse> =
        zniStatusesApi.sendMessage(id, ZniMessageBody(message, issueKey, message, username))

    /**
     * Runs on whatever thread called ratingZniStatus and finishes before that method returns.
     */
    private fun triggerZniUpdateListener(zniModel: ZniModel) {
        zniListeners.forEach {
            it.updateZniStatus(zniModel)
        }
    }

    override fun refreshAuthToken(): ApiResponse<String> {
        val request = zniStatusesApi.fetchAuthTokens()
        val token = request.value?.plainTextToken
        // The token is saved only when the call succeeded and carried a plainTextToken. Otherwise
        // the stored token is left unchanged and only the error is returned.
        if (request.isSuccessful && token != null) {
            database.preferences.edit()
                .putString(ZNI_SERVICE_TOKEN_KEY, token)
                .apply()
            return ApiResponse(value = Response.success(token))
        } else {
            return ApiResponse(error = request.error)
        }
    }

    /**
     * Makes no network call and returns null while nothing is stored under ZNI_SERVICE_TOKEN_KEY.
     */
    override fun getAuthToken(): String? {
        return database.preferences.getString(ZNI_SERVICE_TOKEN_KEY, null)
    }
}
