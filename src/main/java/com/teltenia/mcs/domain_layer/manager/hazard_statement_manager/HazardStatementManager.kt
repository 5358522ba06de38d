/*
 * Declares the hazard statement operations available to callers. Remote-style operations return an
 * ApiResponse wrapper, and two of them have a get counterpart that returns a bare list. Facility,
 * plot, department and phone values have save/get pairs. HazardStatementListener instances are
 * registered and removed through an add/remove pair. No call order or shared state is fixed beyond
 * these pairings.
 */
package com.teltenia.mcs.domain_layer.manager.hazard_statement_manager

import com.teltenia.mcs.data_layer.model.hazard_statement.HazardEliminationReason
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardKind
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardLocation
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardStatement
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardType
import com.teltenia.mcs.data_layer.request_body.hazard_statement.HazardStatementRevisionRequest
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import okhttp3.RequestBody

interface HazardStatementManager {

    fun sendRequest(request: RequestBody): ApiResponse<HazardStatement>

    /**
     * Facility, plot and department each have a save/get pair whose getter returns the same
     * nullable type the setter accepts.
     */
    fun saveFacilityId(id: Int?)
    fun getFacilityId(): Int?
    fun saveFacilityName(name: String?)
    fun getFacilityName(): String?
    fun savePlotId(id: Int?)
    fun getPlotId(): Int?
    fun savePlotName(name: String?)
    fun getPlotName(): String?
    fun saveDepartmentId(id: Int?)
    fun getDepartmentId(): Int?
    fun saveDepartmentName(name: String?)
    fun getDepartmentName(): String?

    fun savePhoneNumber(phoneNumber: String?)
    /**
     * Unlike the other getters, this returns a non-null String even though savePhoneNumber accepts
     * null.
     */
    fun getSavedPhoneNumber(): String

    fun loadHazardTypes(): ApiResponse<List<HazardType>>
    /**
     * Returns a bare list rather than an ApiResponse, so the caller gets no response status from
     * this call.
     */
    fun getHazardTypes(): List<HazardType>

    fun loadHazardFirstClassifiers(typeId: Int?): ApiResponse<List<HazardKind>>
    fun loadHazardSecondClassifiers(typeId: Int?): ApiResponse<List<HazardKind>>

    fun loadHazardLocations(parentId: Int?): ApiResponse<List<HazardLocation>>

    /**
     * limit, offset and status default to null, and Kotlin applies these interface defaults to
     * every override, so callers may omit any of them.
     */
    fun loadMyRequests(limit: Int? = null, offset: Int? = null, status: String? = null): ApiResponse<List<HazardStatement>>
    fun loadResponsibleRequests(limit: Int? = null, offset: Int? = null, status: String? = null): ApiResponse<List<HazardStatement>>
    /**
     * The count is wrapped as ApiResponse<Int?>, so a response may still carry a null count.
     */
    fun getResponsibleRequestsCountByStatus(status: String?): ApiResponse<Int?>

    fun loadHazardStatement(hazardStatementId: Long): ApiResponse<HazardStatement>

    fun loadEliminationReasons(): ApiResponse<List<HazardEliminationReason>>
    fun getEliminationReasons(): List<HazardEliminationReason>

    fun deleteHazardStatement(statementId: Long): ApiResponse<HazardStatement>
    /**
     * Unlike delete and close, the result type allows a null statement inside the ApiResponse.
     */
    fun proceedHazardStatement(hazardStatementId: Long): ApiResponse<HazardStatement?>
    /**
     * Takes two ids and returns a list of statements rather than a single one.
     */
    fun closeHazardStatementBasedOn(id: Long, basedOnId: Long): ApiResponse<List<HazardStatement>>
    fun closeHazardStatement(hazardStatementId: Long): ApiResponse<HazardStatement>

    /**
     * searchString defaults to null, so callers may omit it.
     */
    fun getHazardStatementsForClosingBasedOn(id: Long, searchString: String? = null): ApiResponse<List<HazardStatement>>

    /**
     * The statement id is nullable here, unlike the Long ids of the other single-statement
     * operations.
     */
    fun sendForRevision(hazardStatementId: Long?, revisionRequest: HazardStatementRevisionRequest): ApiResponse<HazardStatement>

    fun setGeneralRating(hazardStatementId: Long, rating: Int, ratingComment: String?): ApiResponse<HazardStatement>

    /**
     * Every filter parameter is nullable and defaults to null. Ids are Int, while requestId and
     * both dates are passed as String.
     */
    fun loadFilteredRequests(
        limit: Int? = null,
        offset: Int? = null,
        status: String? = null,
        locationDepth1Id: Int? = null,
        locationDepth2Id: Int? = null,
        locationDepth3Id: Int? = null,
        requestId: String? = null,
        detectionDate: String? = null,
        eliminationDate: String? = null,
        creatorId: Int? = null,
        responsibleId: Int? = null,
    ): ApiResponse<List<HazardStatement>>

    fun editHazardStatement(
        hazardStatementId: Long,
        request: RequestBody
    ): ApiResponse<HazardStatement>

    fun addMyHazardStatementChangeListener(listener: HazardStatementListener)
    fun removeMyHazardStatementChangeListener(listener: HazardStatementListener)

}
