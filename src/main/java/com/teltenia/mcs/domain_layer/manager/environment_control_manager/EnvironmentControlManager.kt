/*
 * Declares the domain entry point for environmental control: remote calls for discrepancies, acts,
 * role checks and reference lists, plus local storage of reusable texts, phone numbers and
 * selected ids and names. Remote calls return ApiResponse wrappers, and list calls take optional
 * offset and limit for paging. The database methods return plain values or nullable results
 * instead. Callers subscribe to act and discrepancy events through the listener register and
 * unregister pairs.
 */
package com.teltenia.mcs.domain_layer.manager.environment_control_manager

import com.teltenia.mcs.data_layer.model.MediaFile
import com.teltenia.mcs.data_layer.model.environmental_control.ActModel
import com.teltenia.mcs.data_layer.model.environmental_control.CuratorModel
import com.teltenia.mcs.data_layer.model.environmental_control.DepartmentAreaModel
import com.teltenia.mcs.data_layer.model.environmental_control.DepartmentModel
import com.teltenia.mcs.data_layer.model.environmental_control.DiscrepancyModel
import com.teltenia.mcs.data_layer.model.environmental_control.ResponseDiscrepancyStatusModel
import com.teltenia.mcs.data_layer.model.environmental_control.ResponseStatusModel
import com.teltenia.mcs.data_layer.model.environmental_control.UserRolesModel
import com.teltenia.mcs.data_layer.model.environmental_control.ViolationTypeModel
import com.teltenia.mcs.data_layer.model.environmental_control.WarningTypeModel
import com.teltenia.mcs.data_layer.model.environmental_control.entity.InjunctionEntity
import com.teltenia.mcs.data_layer.model.environmental_control.entity.InspectorsIdEntity
import com.teltenia.mcs.data_layer.model.environmental_control.entity.PhoneNumbersEntity
import com.teltenia.mcs.data_layer.model.environmental_control.entity.ViolationEntity
import com.teltenia.mcs.data_layer.model.environmental_control.filters.ActsFilter
import com.teltenia.mcs.data_layer.model.environmental_control.filters.DiscrepanciesFilter
import com.teltenia.mcs.data_layer.request_body.environmental_control.ActRequestModel
import com.teltenia.mcs.data_layer.request_body.environmental_control.DiscrepancyRequestModel
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse

/**
 * No method is declared suspend, so each result, network ones included, is returned directly to
 * the calling thread.
 */
interface EnvironmentControlManager {

    /**
     * Методы для работы с предписаниями
     */

    fun getMyDiscrepancies(
        offset: Int? = null,
        limit: Int? = null,
        filters: List<DiscrepanciesFilter>? = emptyList()
    ): ApiResponse<List<DiscrepancyModel>>

    /**
     * Takes the request fields and the media files to attach, and returns a discrepancy-specific
     * status model.
     */
    fun createDiscrepancy(
        request: DiscrepancyRequestModel,
        photos: List<MediaFile>
    ): ApiResponse<ResponseDiscrepancyStatusModel>

    /**
     * Takes the id of an existing discrepancy with a new request and photos, and returns the same
     * status type as creation.
     */
    fun reAddedDiscrepancy(
        id: Long,
        request: DiscrepancyRequestModel,
        photos: List<MediaFile>
    ): ApiResponse<ResponseDiscrepancyStatusModel>

    /**
     * Has the same parameters as reAddedDiscrepancy, so only the method chosen marks the call as
     * an edit rather than a re-add.
     */
    fun editDiscrepancy(
        id: Long,
        request: DiscrepancyRequestModel,
        photos: List<MediaFile>
    ): ApiResponse<ResponseDiscrepancyStatusModel>

    /**
     * Fetches one discrepancy by id, with no paging or filter arguments.
     */
    fun getDiscrepancy(id: Long): ApiResponse<DiscrepancyModel>

    /**
     * Each listener registered here should be removed with unregisterDiscrepancyListener.
     */
    fun registerDiscrepancyListener(item: DiscrepancyListener)

    fun unregisterDiscrepancyListener(item : DiscrepancyListener)

    /**
     * Методы для работы с актами
     */

    fun registerActsListener(listener: ActsListener)

    /**
     * Takes the same listener instance that was passed to registerActsListener.
     */
    fun unregisterActsListener(listener : ActsListener)

    /**
     * Unlike getMyDiscrepancies, offset here is a Long and filters default to null rather than an
     * empty list, so implementations must handle both forms.
     */
    fun getMyActs(
        offset:Long? = null,
        limit: Int? = null,
        filters: List<ActsFilter>? = null
    ): ApiResponse<List<ActModel>>

    /**
     * Takes the same paging and filter arguments as getMyActs.
     */
    fun getAllActs(
        offset:Long? = null,
        limit: Int? = null,
        filters: List<ActsFilter>? = null
    ): ApiResponse<List<ActModel>>

    /**
     * Act creation and editing both return ResponseStatusModel, not the discrepancy status type.
     */
    fun createAct(request: ActRequestModel, photos: List<MediaFile>): ApiResponse<ResponseStatusModel>

    fun editAct(
        actId: Long,
        request: ActRequestModel,
        photos: List<MediaFile>
    ): ApiResponse<ResponseStatusModel>

    /**
     * Takes no arguments, so whose roles are checked depends on the implementation.
     */
    fun checkMyRole(): ApiResponse<UserRolesModel>

    /**
     * Методы для работы со справочниками
     */

    fun getViolationTypes(
        offset: Int? = null,
        limit: Int? = null,
        parentId: Long? = null
    ): ApiResponse<List<ViolationTypeModel>>

    /**
     * Same paging and optional parentId as getViolationTypes, but returns warning types.
     */
    fun getWarningTypes(
        offset: Int? = null,
        limit: Int? = null,
        parentId: Long? = null
    ): ApiResponse<List<WarningTypeModel>>

    /**
     * Departments take only paging arguments, with no parent or query filter.
     */
    fun getDepartments(offset: Int? = null, limit: Int? = null): ApiResponse<List<DepartmentModel>>

    /**
     * Takes an optional departmentId alongside paging, and all three arguments default to null.
     */
    fun getDepartmentAreas(
        offset: Int? = null,
        limit: Int? = null,
        departmentId: Long? = null
    ): ApiResponse<List<DepartmentAreaModel>>

    /**
     * titleQuery is optional text and defaults to null, like offset and limit.
     */
    fun getCurators(
        offset: Int? = null,
        limit: Int? = null,
        titleQuery: String? = null
    ): ApiResponse<List<CuratorModel>>


    /**
     * Методы для работы с БД
     */

    fun getInjunctionsText(): List<InjunctionEntity>

    /**
     * Stores one raw string, which getInjunctionsText later returns inside InjunctionEntity
     * objects.
     */
    fun insertInjunctionText(injunctionText: String)

    /**
     * Violation texts are read back as entities but inserted as raw strings.
     */
    fun getViolationsText(): List<ViolationEntity>

    fun insertViolationText(violationText: String)

    /**
     * Phone numbers follow the same pattern of raw-string insert and entity read.
     */
    fun getPhoneNumbers(): List<PhoneNumbersEntity>

    fun insertPhoneNumbers(phoneNumber: String)

    /**
     * The id is saved as a non-null Long.
     */
    fun saveInspectorsId(inspectorsId: Long)

    /**
     * The stored inspector id is read back as a nullable entity, so callers must handle null.
     */
    fun getInspectorsId(): InspectorsIdEntity?

    fun saveDepartmentId(id: Long?)

    /**
     * Saving accepts null, so a null result can mean either that nothing was saved or that null
     * was saved.
     */
    fun getSavedDepartmentId(): Long?

    fun saveDepartmentName(name: String?)

    /**
     * Department name and id are saved by separate calls, so both must be updated to stay in step.
     */
    fun getSavedDepartmentName(): String?

    fun saveAreaId(id: Long?)

    /**
     * Like the department id, the area id is nullable both when saved and when read.
     */
    fun getSavedAreaId(): Long?

    fun saveAreaName(name: String?)

    /**
     * Returns the value passed to saveAreaName, which may be null.
     */
    fun getSavedAreaName(): String?
}
