/*
 * Wraps a remote hazard statement API together with local tables and preferences. Each network
 * method calls the api and, when the call succeeded with a non-null value, rewraps either the item
 * list or the first item in Response.success inside an ApiResponse; otherwise it builds an
 * ApiResponse from the call's error. Calls that create or change a statement first hand the
 * returned item to registered listeners, which run later on the main thread. Hazard types and
 * elimination reasons are fetched and replace cached rows, which the matching get methods then
 * read without the network. Selected location ids and names and a phone number live in
 * preferences.
 */
package com.teltenia.mcs.domain_layer.manager.hazard_statement_manager

import android.os.Handler
import android.os.Looper

import com.teltenia.mcs.data_layer.model.hazard_statement.HazardStatement
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardStatementCloseBasedOn
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardType
import com.teltenia.mcs.data_layer.request_body.hazard_statement.HazardStatementRevisionRequest
import com.teltenia.mcs.data_layer.response_body.HazardStatementResponse
import com.teltenia.mcs.domain_layer.database.Database
import com.teltenia.mcs.domain_layer.network.api.HazardStatementApi
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse

import okhttp3.RequestBody

import retrofit2.Response

/**
 * Receives the database, which supplies the DAOs and preferences, and the api client. It keeps
 * only the listener list and a main-thread handler as its own state.
 */
class HazardStatementManagerImpl(
    private val database: Database,
    private val api: HazardStatementApi,
) : HazardStatementManager {

    companion object {
        /**
         * Written in place of a null id by the save methods. The get methods turn it back into
         * null, so a stored 0 always reads back as null.
         */
        private const val NULL_ID_VALUE = 0
        /**
         * Comma-separated field list passed as the first argument to each of the three list
         * requests, so all three ask for the same columns.
         */
        const val REQUEST_LIST_FIELDS =
            "id,hazard_photo,detection_date,hazard_description,hazard_event_type,hazard_event_kind,hazard_event_classifier," +
            "user_creator,status,create_date,location_depth_1,location_depth_2,location_depth_3,equipment"
        /**
         * Ordering argument shared by the same three list requests.
         */
        const val ORDER = "-create_date"

        /**
         * Preference keys for the saved location selection and phone number. Each id key is paired
         * with a name key that is stored separately.
         */
        const val LOCATION_DEPTH_1_ID = "locationDepth1Id"
        const val LOCATION_DEPTH_2_ID = "locationDepth2Id"
        const val LOCATION_DEPTH_3_ID = "locationDepth3Id"
        const val LOCATION_DEPTH_1_NAME = "locationDepth1Name"
        const val LOCATION_DEPTH_2_NAME = "locationDepth2Name"
        const val LOCATION_DEPTH_3_NAME = "locationDepth3Name"
        const val PHONE_NUMBER = "hazardPhoneNumber"

        /**
         * Fixed field list and page size sent only by getHazardStatementsForClosingBasedOn.
         */
        private const val HAZARD_APPLICATIONS_FOR_CLOSING_FIELDS = "id,hazard_description"
        private const val HAZARD_APPLICATIONS_FOR_CLOSING_LIMIT = 10
    }

    /**
     * Holds the listeners added through addMyHazardStatementChangeListener. It is changed on the
     * caller's thread and iterated inside runnables posted to the main looper.
     */
    private val hazardStatementListeners = mutableListOf<HazardStatementListener>()
    /**
     * Bound to the main looper, so listener callbacks run on the main thread whichever thread made
     * the api call.
     */
    private val uiHandler = Handler(Looper.getMainLooper())

    /**
     * A successful HTTP result still counts as failure unless itemsCount is non-null and positive.
     * For example, itemsCount 1 yields the first item, while itemsCount 0 or null returns
     * ApiResponse(error). The item, which may be null, goes to the create listeners before it is
     * wrapped.
     */
    override fun sendRequest(request: RequestBody) =
        api.sendRequest(request).run {
            if (isSuccessful && value != null &&
                (value as HazardStatementResponse.HazardStatements).itemsCount.run { this != null && this > 0 }
            ) {
                (value as HazardStatementResponse.HazardStatements).items.firstOrNull()
                    .apply { triggerMyHazardStatementCreateListeners(this) }
                    .run { Response.success(this) }
                    .run { ApiResponse(this) }
            } else ApiResponse(this.error)
        }

    /**
     * Returns the whole items list of the page selected by limit, offset and status. It does not
     * check itemsCount, so an empty list still counts as success.
     */
    override fun loadMyRequests(limit: Int?, offset: Int?, status: String?) =
        api.getMyRequests(
            REQUEST_LIST_FIELDS,
            ORDER,
            limit,
            offset,
            status
        ).run {
            if (isSuccessful && value != null) {
                Response.success(value.items)
                    .run { ApiResponse(this) }
            } else ApiResponse(this.error)
        }

    /**
     * Takes the first element's count. If the items list is empty, the result is a success
     * wrapping null rather than an error.
     */
    override fun getResponsibleRequestsCountByStatus(status: String?): ApiResponse<Int?> =
        api.getResponsibleRequestsCountByStatus(status)
            .run {
                if (isSuccessful && value != null) {
                    (value as HazardStatementResponse.HazardStatementsCount).items.firstOrNull()
                        .run { Response.success(this?.count) }
                        .run { ApiResponse(this) }
                } else ApiResponse(this.error)
            }

    /**
     * Same unwrapping as loadMyRequests, but it goes to the responsible-requests endpoint.
     */
    override fun loadResponsibleRequests(
        limit: Int?,
        offset: Int?,
        status: String?
    ) = api.getResponsibleRequests(
        REQUEST_LIST_FIELDS,
        ORDER,
        limit,
        offset,
        status
    ).run {
        if (isSuccessful && value != null) {
            Response.success(value.items)
                .run { ApiResponse(this) }
        } else ApiResponse(this.error)
    }

    /**
     * Forwards every filter argument unchanged in the api's parameter order, after the shared
     * fields and ordering. Any null filter is passed through as null.
     */
    override fun loadFilteredRequests(
        limit: Int?,
        offset: Int?,
        status: String?,
        locationDepth1Id: Int?,
        locationDepth2Id: Int?,
        locationDepth3Id: Int?,
        requestId: String?,
        detectionDate: String?,
        eliminationDate: String?,
        creatorId: Int?,
        responsibleId: Int?
    ) = api.getFilteredRequests(
        REQUEST_LIST_FIELDS,
        ORDER,
        limit,
        offset,
        status,
        locationDepth1Id,
        locationDepth2Id,
        locationDepth3Id,
        requestId,
        detectionDate,
        eliminationDate,
        creatorId,
        responsibleId
    ).run {
        if (isSuccessful && value != null) {
            Response.success(value.items)
                .run { ApiResponse(this) }
        } else ApiResponse(this.error)
    }

    /**
     * Asserts that itemsCount is non-null with !!, unlike sendRequest, and then reads items[0]
     * directly. It assumes a positive count means the list has at least one element.
     */
    override fun loadHazardStatement(hazardStatementId: Long): ApiResponse<HazardStatement> =
        api.getHazardStatement(hazardStatementId)
            .run {
                if (isSuccessful && value != null &&
                    (value as HazardStatementResponse.HazardStatements).itemsCount!! > 0
                ) {
                    Response.success((value as HazardStatementResponse.HazardStatements).items[0])
                        .run { ApiResponse(this) }
                } else ApiResponse(this.error)
            }

    /**
     * On success, hands the first item to the change listeners before returning it.
     */
    override fun proceedHazardStatement(hazardStatementId: Long): ApiResponse<HazardStatement?> =
        api.proceedHazardStatement(hazardStatementId)
            .run {
                if (isSuccessful && value != null &&
                    (value as HazardStatementResponse.HazardStatements).itemsCount!! > 0
                ) {
                    (value as HazardStatementResponse.HazardStatements).items.firstOrNull()
                        .apply { triggerMyHazardStatementChangeListeners(this) }
                        .run { Response.success(this) }
                        .run { ApiResponse(this) }
                } else ApiResponse(this.error)
            }

    /**
     * Uses the null-tolerant count check, then notifies change listeners with the first item even
     * when that item is null.
     */
    override fun setGeneralRating(
        hazardStatementId: Long,
        rating: Int,
        ratingComment: String?
    ) = api.setGeneralRating(
        hazardStatementId,
        rating,
        ratingComment
    ).run {
        if (isSuccessful && value != null &&
            (value as HazardStatementResponse.HazardStatements).itemsCount.run { this != null && this > 0 }
        ) {
            (value as HazardStatementResponse.HazardStatements).items.firstOrNull()
                .apply { triggerMyHazardStatementChangeListeners(this) }
                .run { Response.success(this) }
                .run { ApiResponse(this) }
        } else ApiResponse(this.error)
    }

    /**
     * Same success rule and notification as setGeneralRating. The raw RequestBody is sent as
     * given.
     */
    override fun editHazardStatement(
        hazardStatementId: Long,
        request: RequestBody
    ) = api.editHazardStatement(
        hazardStatementId,
        request
    ).run {
        if (isSuccessful && value != null && (value as HazardStatementResponse.HazardStatements).itemsCount.run {
                this != null && this > 0
            }
        ) {
            (value as HazardStatementResponse.HazardStatements).items.firstOrNull()
                .apply { triggerMyHazardStatementChangeListeners(this) }
                .run { Response.success(this) }
                .run { ApiResponse(this) }
        } else ApiResponse(this.error)
    }

    /**
     * Because of ?.apply, the change listeners are told only when a first item exists. A null item
     * is still wrapped and returned as a success.
     */
    override fun deleteHazardStatement(statementId: Long) =
        api.deleteHazardStatement(statementId).run {
            if (
                isSuccessful && value != null &&
                (value as HazardStatementResponse.HazardStatements).itemsCount.run { this != null && this > 0 }
            ) {
                (value as HazardStatementResponse.HazardStatements).items.firstOrNull()
                    ?.apply { triggerMyHazardStatementChangeListeners(this) }
                    .run { Response.success(this) }
                    .run { ApiResponse(this) }
            } else ApiResponse(error)
        }

    /**
     * Mixes the asserted itemsCount!! check with the null-guarded listener call used by
     * deleteHazardStatement.
     */
    override fun closeHazardStatement(hazardStatementId: Long) =
        api.closeHazardStatement(hazardStatementId)
            .run {
                if (isSuccessful && value != null && (value as HazardStatementResponse.HazardStatements).itemsCount!! > 0
                ) {
                    (value as HazardStatementResponse.HazardStatements).items.firstOrNull()
                        ?.apply { triggerMyHazardStatementChangeListeners(this) }
                        .run { Response.success(this) }
                        .run { ApiResponse(this) }
                } else ApiResponse(this.error)
            }

    /**
     * The cached types are cleared and rewritten only after a successful fetch. On failure the
     * existing table stays as it was and the error is returned.
     */
    override fun loadHazardTypes(): ApiResponse<List<HazardType>> =
        api.getHazardTypes()
            .run {
                if (this.isSuccessful && this.value != null) {
                    database.getHazardTypeDao().clear()
                    database.getHazardTypeDao().updateAll(this.value.items)
                    Response.success(this.value.items)
                        .run { ApiResponse(this) }
                } else ApiResponse(this.error)
            }

    /**
     * Reads only the local cache, so it returns whatever the last successful loadHazardTypes
     * stored.
     */
    override fun getHazardTypes() = database.getHazardTypeDao().getAll()

    /**
     * Both classifier loaders return the raw item list for an optional type id and do not cache
     * it.
     */
    override fun loadHazardFirstClassifiers(typeId: Int?) =
        api.getHazardFirstClassifiers(typeId).run {
            if (isSuccessful && value != null) {
                Response.success(this.value.items)
                    .run { ApiResponse(this) }
            } else ApiResponse(this.error)
        }

    override fun loadHazardSecondClassifiers(typeId: Int?) =
        api.getHazardSecondClassifiers(typeId).run {
            if (isSuccessful && value != null) {
                Response.success(this.value.items)
                    .run { ApiResponse(this) }
            } else ApiResponse(this.error)
        }

    /**
     * Passing a parentId selects the child locations of that level. The list is returned uncached.
     */
    override fun loadHazardLocations(parentId: Int?) =
        api.getHazardLocations(parentId).run {
            if (isSuccessful && value != null) {
                Response.success(this.value.items)
                    .run { ApiResponse(this) }
            } else ApiResponse(this.error)
        }

    /**
     * Sends the search text with fixed paging values and the reduced field list, so at most
     * HAZARD_APPLICATIONS_FOR_CLOSING_LIMIT items come back.
     */
    override fun getHazardStatementsForClosingBasedOn(id: Long, searchString: String?) =
        api.getHazardStatementsForClosingBasedOn(
            id,
            searchString,
            "0",
            HAZARD_APPLICATIONS_FOR_CLOSING_LIMIT,
            null,
            null,
            HAZARD_APPLICATIONS_FOR_CLOSING_FIELDS,
        ).run {
            if (isSuccessful && value != null) {
                Response.success(this.value.items)
                    .run { ApiResponse(this) }
            } else ApiResponse(this.error)
        }

    /**
     * Wraps basedOnId in a HazardStatementCloseBasedOn body. Unlike closeHazardStatement, it
     * notifies no listeners.
     */
    override fun closeHazardStatementBasedOn(id: Long, basedOnId: Long) =
        api.closeHazardStatementBasedOn(id, HazardStatementCloseBasedOn(basedOnId))
            .run {
                if (isSuccessful && value != null) {
                    Response.success(this.value.items)
                        .run { ApiResponse(this) }
                } else ApiResponse(this.error)
            }

    /**
     * Follows the same clear-then-replace caching as loadHazardTypes, but for the elimination
     * reasons table.
     */
    override fun loadEliminationReasons() = api.getEliminationReasons().run {
        if (isSuccessful && value != null) {
            database.getHazardEliminationReasonsDao().clear()
            database.getHazardEliminationReasonsDao().updateAll(this.value.items)
            Response.success(this.value.items)
                .run { ApiResponse(this) }
        } else ApiResponse(this.error)
    }

    override fun getEliminationReasons() = database.getHazardEliminationReasonsDao().getAll()

    /**
     * A null id is stored as NULL_ID_VALUE. apply() schedules the write without waiting for it,
     * and the in-memory preferences reflect the new value immediately.
     */
    override fun saveFacilityId(id: Int?) = database.preferences.edit()
        .putInt(LOCATION_DEPTH_1_ID, id ?: NULL_ID_VALUE)
        .apply()

    /**
     * Example: saveFacilityId(null) stores 0, so this returns null. saveFacilityId(7) returns 7.
     */
    override fun getFacilityId(): Int? = database.preferences.getInt(LOCATION_DEPTH_1_ID, NULL_ID_VALUE)
        .run { if (this == NULL_ID_VALUE) null else this }

    override fun saveFacilityName(name: String?) = database.preferences.edit()
        .putString(LOCATION_DEPTH_1_NAME, name)
        .apply()

    /**
     * Returns null when no name was saved or when null was saved.
     */
    override fun getFacilityName(): String? = database.preferences.getString(LOCATION_DEPTH_1_NAME, null)

    /**
     * Department and plot ids and names repeat the facility pattern under the depth 2 and depth 3
     * keys.
     */
    override fun saveDepartmentId(id: Int?) = database.preferences.edit()
        .putInt(LOCATION_DEPTH_2_ID, id ?: NULL_ID_VALUE)
        .apply()

    override fun getDepartmentId(): Int? = database.preferences.getInt(LOCATION_DEPTH_2_ID, NULL_ID_VALUE)
        .run { if (this == NULL_ID_VALUE) null else this }

    override fun saveDepartmentName(name: String?) = database.preferences.edit()
        .putString(LOCATION_DEPTH_2_NAME, name)
        .apply()

    override fun getDepartmentName(): String? = database.preferences.getString(LOCATION_DEPTH_2_NAME, null)

    override fun savePlotId(id: Int?) = database.preferences.edit()
        .putInt(LOCATION_DEPTH_3_ID, id ?: NULL_ID_VALUE)
        .apply()

    override fun getPlotId(): Int? = database.preferences.getInt(LOCATION_DEPTH_3_ID, NULL_ID_VALUE)
        .run { if (this == NULL_ID_VALUE) null else this }


    override fun savePlotName(name: String?) = database.preferences.edit()
        .putString(LOCATION_DEPTH_3_NAME, name)
        .apply()

    override fun getPlotName(): String? = database.preferences.getString(LOCATION_DEPTH_3_NAME, null)

    /**
     * The id may be null and is passed straight to the api. The rest matches closeHazardStatement,
     * including the null-guarded change notification.
     */
    override fun sendForRevision(
        hazardStatementId: Long?,
        revisionRequest: HazardStatementRevisionRequest,
    ) = api.sendForRevision(hazardStatementId, revisionRequest).run {
        if (
            isSuccessful && value != null &&
            (value as HazardStatementResponse.HazardStatements).itemsCount!! > 0
        ) {
            (value as HazardStatementResponse.HazardStatements).items.firstOrNull()
                ?.apply { triggerMyHazardStatementChangeListeners(this) }
                .run { Response.success(this) }
                .run { ApiResponse(this) }
        } else ApiResponse(error)
    }

    /**
     * Falls back to an empty string both when the key is absent and when getString yields null, so
     * callers never receive null.
     */
    override fun getSavedPhoneNumber(): String =
        database.preferences.getString(PHONE_NUMBER, "") ?: ""

    /**
     * Saving null stores null under the key, which getSavedPhoneNumber then reports as an empty
     * string.
     */
    override fun savePhoneNumber(phoneNumber: String?) = database.preferences
        .edit()
        .putString(PHONE_NUMBER, phoneNumber)
        .apply()

    /**
     * No duplicate check is made, so a listener added twice is called twice per event.
     */
    override fun addMyHazardStatementChangeListener(listener: HazardStatementListener) {
        hazardStatementListeners.add(listener)
    }

    /**
     * Removes one matching entry. Runnables already posted still iterate the list as it stands
     * when they run.
     */
    override fun removeMyHazardStatementChangeListener(listener: HazardStatementListener) {
        hazardStatementListeners.remove(listener)
    }

    /**
     * The loop runs later on the main thread, after the calling method has already returned its
     * ApiResponse. The argument may be null.
     */
    private fun triggerMyHazardStatementCreateListeners(hazardStatement: HazardStatement?) {
        uiHandler.post {
            hazardStatementListeners.forEach { it.onHazardStatementCreated(hazardStatement) }
        }
    }

    /**
     * Uses the same deferred main-thread delivery as the create variant, but calls
     * onHazardStatementChanged.
     */
    private fun triggerMyHazardStatementChangeListeners(hazardStatement: HazardStatement?) {
        uiHandler.post {
            hazardStatementListeners.forEach { it.onHazardStatementChanged(hazardStatement) }
        }
    }
}
