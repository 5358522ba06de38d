/*
 * Implements the environmental-control manager on top of EnvironmentControlApi and Database. Most
 * network methods pass paging and filter arguments (as an id-to-value map) or a multipart form to
 * the api. On success they rewrap either the reply's items list or its first item in a new
 * ApiResponse; otherwise they forward response.error. After a successful create, edit or re-add,
 * the registered act or discrepancy listeners are called synchronously, before the method returns.
 * The selected department and area go to preferences, and typed texts, phone numbers and the
 * inspector id go to DAOs.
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
import com.teltenia.mcs.domain_layer.database.Database
import com.teltenia.mcs.domain_layer.network.api.EnvironmentControlApi
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

class EnvironmentControlManagerImpl(
    private val api: EnvironmentControlApi,
    private val database: Database
) : EnvironmentControlManager {
    /**
     * Holds the preference keys, the multipart field names for photos, and the placeholder id. A
     * null id is stored as NULL_ID_VALUE and read back as null, so an id of 0 also reads back as
     * null.
     */
    private companion object {
        @Deprecated("Add interface in manager")
        const val DEPARTMENT_LOCATION_ID_KEY = "environmentLocationDepth1Id"

        @Deprecated("Add interface in manager")
        const val DEPARTMENT_LOCATION_NAME_KEY = "environmentLocationDepth1Name"

        @Deprecated("Add interface in manager")
        const val AREA_LOCATION_ID_KEY = "environmentLocationDepth2Id"

        @Deprecated("Add interface in manager")
        const val AREA_LOCATION_NAME_KEY = "environmentLocationDepth2Name"

        /**
         * Field name for every photo part sent by createAct and editAct.
         */
        @Deprecated("Add interface in manager")
        const val BEFORE_PHOTO_TO_UPLOAD = "Act_BeforePhotoToUpload"

        /**
         * Field name for every photo part sent by createDiscrepancy and editDiscrepancy.
         */
        @Deprecated("Add interface in manager")
        const val WARNING_PHOTOS_TO_UPLOAD = "DiscrepancyWarning_PhotosToUpload"

        /**
         * Field name for every photo part sent by reAddedDiscrepancy.
         */
        @Deprecated("Add interface in manager")
        const val RE_ADDED_PHOTOS_TO_UPLOAD = "DiscrepancyWarning_ReAddedPhotosToUpload"

        @Deprecated("Add interface in manager")
        const val NULL_ID_VALUE = 0L
    }

    /**
     * Plain list with no de-duplication: a listener registered twice is called twice, and each
     * unregister removes one occurrence. The notify loops iterate this list directly, so listeners
     * must not register or unregister from inside a callback.
     */
    private val actsListeners = mutableListOf<ActsListener>()
    override fun registerActsListener(listener: ActsListener) {
        actsListeners.add(listener)
    }

    override fun unregisterActsListener(listener: ActsListener) {
        actsListeners.remove(listener)
    }

    /**
     * Calls every act listener in registration order on the caller's thread; used only by
     * createAct.
     */
    private fun throwAllActsCreatedListeners(act: ActModel) {
        for (listener in actsListeners) {
            listener.onActCreate(act)
        }
    }

    /**
     * Used by editAct.
     */
    private fun throwAllActsChangedListeners(act: ActModel) {
        for (listener in actsListeners) {
            listener.onActChanged(act)
        }
    }

    /**
     * Same rules as actsListeners, for discrepancy callbacks.
     */
    private val discrepancyListeners = mutableListOf<DiscrepancyListener>()
    override fun registerDiscrepancyListener(item: DiscrepancyListener) {
        discrepancyListeners.add(item)
    }

    override fun unregisterDiscrepancyListener(item: DiscrepancyListener) {
        discrepancyListeners.remove(item)
    }

    private fun throwAllDiscrepanciesCreatedListeners(item: DiscrepancyModel) {
        for (listener in discrepancyListeners) {
            listener.onDiscrepancyCreate(item)
        }
    }

    private fun throwAllDiscrepanciesChangedListeners(item: DiscrepancyModel) {
        for (listener in discrepancyListeners) {
            listener.onDiscrepancyChanged(item)
        }
    }

    /**
     * Returns only the reply's items list; the list is null when the reply body has no value.
     */
    override fun getMyActs(
        offset: Long?,
        limit: Int?,
        filters: List<ActsFilter>?
    ): ApiResponse<List<ActModel>> {
        // Filters become an id-to-value map, and a repeated id keeps its last value:
        // [(status,1),(status,2)] gives {status=2}. Null filters stay null and are passed on as
        // null.
        val filtersMap = filters?.associate {
            it.id to it.value
        }
        val response = api.getMyActs(offset, limit, filtersMap)
        return if (response.isSuccessful) {
            // Other fields of the reply envelope, such as itemsCount, are dropped here.
            val result: Response<List<ActModel>> =
                Response.success(response.value?.items)
            ApiResponse(result)
        } else {
            ApiResponse(response.error)
        }
    }

    /**
     * Same flow as getMyActs, but it queries api.getActs instead of the caller's own acts.
     */
    override fun getAllActs(
        offset: Long?,
        limit: Int?,
        filters: List<ActsFilter>?
    ): ApiResponse<List<ActModel>> {
        val filtersMap = filters?.associate {
            it.id to it.value
        }
        val response = api.getActs(offset, limit, filtersMap)
        return if (response.isSuccessful) {
            val result: Response<List<ActModel>> =
                Response.success(response.value?.items)
            ApiResponse(result)
        } else {
            ApiResponse(response.error)
        }
    }

    /**
     * Sends the act's non-null fields as text parts and each photo as a file part named
     * BEFORE_PHOTO_TO_UPLOAD.
     */
    override fun createAct(
        request: ActRequestModel,
        photos: List<MediaFile>
    ): ApiResponse<ResponseStatusModel> {
        val response = api.createAct(
            convertMapToRequestBody(request.getRequestMap()),
            setMultiPartFileAttach(photos, BEFORE_PHOTO_TO_UPLOAD)
        )
        // Elvis binds tighter than the comparison, so a missing itemsCount counts as 0. A
        // successful reply with no items therefore takes the else branch.
        return if (response.isSuccessful && response.value?.itemsCount ?: 0 > 0) {
            // Listeners get the first item's actData, and only when it is present. The caller
            // still gets the whole first item.
            response.value?.items?.firstOrNull()?.actData?.let {
                throwAllActsCreatedListeners(it)
            }
            ApiResponse(Response.success(response.value?.items?.get(0)))
        } else {
            ApiResponse(response.error)
        }
    }

    override fun editAct(
        actId: Long,
        request: ActRequestModel,
        photos: List<MediaFile>
    ): ApiResponse<ResponseStatusModel> {
        val response = api.editAct(
            actId,
            convertMapToRequestBody(request.getRequestMap()),
            setMultiPartFileAttach(photos, BEFORE_PHOTO_TO_UPLOAD)
        )
        // Unlike createAct, only isSuccessful is checked here, so itemsCount is not required.
        return if (response.isSuccessful) {
            response.value?.items?.firstOrNull()?.actData?.let {
                throwAllActsChangedListeners(it)
            }
            ApiResponse(Response.success(response.value?.items?.get(0)))
        } else {
            ApiResponse(response.error)
        }
    }

    /**
     * Passes the title query through unchanged and returns the items list as is.
     */
    override fun getCurators(
        offset: Int?,
        limit: Int?,
        titleQuery: String?
    ): ApiResponse<List<CuratorModel>> {
        val response = api.getCurators(offset, limit, titleQuery)
        return if (response.isSuccessful) {
            val result: Response<List<CuratorModel>> = Response.success(
                response.value?.items
            )
            ApiResponse(result)
        } else {
            ApiResponse(response.error)
        }
    }

    /**
     * Returns only the first item of the reply as the user's roles.
     */
    override fun checkMyRole(): ApiResponse<UserRolesModel> {
        val response = api.checkMyRole()
        return if (response.isSuccessful) {
            val result: Response<UserRolesModel> = Response.success(
                response.value?.items?.get(0)
            )
            ApiResponse(result)
        } else {
            ApiResponse(response.error)
        }
    }

    override fun getDepartments(
        offset: Int?,
        limit: Int?
    ): ApiResponse<List<DepartmentModel>> {
        val response = api.getDepartments(offset, limit)
        return if (response.isSuccessful) {
            val result: Response<List<DepartmentModel>> = Response.success(
                response.value?.items
            )
            ApiResponse(result)
        } else {
            ApiResponse(response.error)
        }
    }

    /**
     * A null departmentId is passed through to the api unchanged.
     */
    override fun getDepartmentAreas(
        offset: Int?,
        limit: Int?,
        departmentId: Long?
    ): ApiResponse<List<DepartmentAreaModel>> {
        val response = api.getDepartmentAreas(offset, limit, departmentId)
        return if (response.isSuccessful) {
            val result: Response<List<DepartmentAreaModel>> = Response.success(
                response.value?.items
            )
            ApiResponse(result)
        } else {
            ApiResponse(response.error)
        }
    }

    override fun getViolationTypes(
        offset: Int?,
        limit: Int?,
        parentId: Long?
    ): ApiResponse<List<ViolationTypeModel>> {
        val response = api.getViolationTypes(offset, limit, parentId)
        return if (response.isSuccessful) {
            val result: Response<List<ViolationTypeModel>> = Response.success(
                response.value?.items
            )
            ApiResponse(result)
        } else {
            ApiResponse(response.error)
        }
    }

    /**
     * A null id is stored as NULL_ID_VALUE. apply() does not wait for the write to reach storage.
     */
    override fun saveDepartmentId(id: Long?) {
        database.preferences.edit().putLong(DEPARTMENT_LOCATION_ID_KEY, id ?: NULL_ID_VALUE).apply()
    }

    /**
     * Reverses saveDepartmentId: after saveDepartmentId(null) this returns null, and after
     * saveDepartmentId(42) it returns 42.
     */
    override fun getSavedDepartmentId(): Long? {
        val data: Long = database.preferences.getLong(DEPARTMENT_LOCATION_ID_KEY, NULL_ID_VALUE)
        return when (data) {
            NULL_ID_VALUE -> null
            else -> data
        }
    }

    /**
     * Putting a null string in SharedPreferences removes the key, so getSavedDepartmentName then
     * returns its null default.
     */
    override fun saveDepartmentName(name: String?) {
        database.preferences.edit().putString(DEPARTMENT_LOCATION_NAME_KEY, name).apply()
    }

    override fun getSavedDepartmentName(): String? {
        return database.preferences.getString(DEPARTMENT_LOCATION_NAME_KEY, null)
    }

    /**
     * Same 0-for-null convention as saveDepartmentId, under the area key.
     */
    override fun saveAreaId(id: Long?) {
        database.preferences.edit().putLong(AREA_LOCATION_ID_KEY, id ?: NULL_ID_VALUE).apply()
    }

    override fun getSavedAreaId(): Long? {
        val data: Long = database.preferences.getLong(AREA_LOCATION_ID_KEY, NULL_ID_VALUE)
        return when (data) {
            NULL_ID_VALUE -> null
            else -> data
        }
    }

    /**
     * A null name removes the stored area name.
     */
    override fun saveAreaName(name: String?) {
        database.preferences.edit().putString(AREA_LOCATION_NAME_KEY, name).apply()
    }

    override fun getSavedAreaName(): String? {
        return database.preferences.getString(AREA_LOCATION_NAME_KEY, null)
    }

    /**
     * The text and inspector storage below goes straight to DAOs, with no thread switching in this
     * class.
     */
    override fun insertViolationText(violationText: String) {
        database.getEnvControlActsDao().insertNewViolation(violationText)
    }

    override fun getViolationsText(): List<ViolationEntity> {
        return database.getEnvControlActsDao().getViolations()
    }

    override fun insertInjunctionText(injunctionText: String) {
        database.getEnvControlActsDao().insertNewInjunction(injunctionText)
    }

    override fun getInjunctionsText(): List<InjunctionEntity> {
        return database.getEnvControlActsDao().getInjunctions()
    }

    /**
     * Phone numbers go through the discrepancies DAO, while violation and injunction texts use the
     * acts DAO.
     */
    override fun insertPhoneNumbers(phoneNumber: String) {
        database.getEnvControlDiscrepanciesDao().insertNewPhoneNumber(phoneNumber)
    }

    override fun getPhoneNumbers(): List<PhoneNumbersEntity> {
        return database.getEnvControlDiscrepanciesDao().getPhoneNumbers()
    }

    /**
     * Same filter-map conversion as getMyActs, but offset is an Int here.
     */
    override fun getMyDiscrepancies(
        offset: Int?,
        limit: Int?,
        filters: List<DiscrepanciesFilter>?
    ): ApiResponse<List<DiscrepancyModel>> {
        val filtersMap = filters?.associate {
            it.id to it.value
        }
        val response = api.getMyDiscrepancies(offset, limit, filtersMap)
        return if (response.isSuccessful) {
            val result: Response<List<DiscrepancyModel>> = Response.success(
                response.value?.items
            )
            ApiResponse(result)
        } else {
            ApiResponse(response.error)
        }
    }

    /**
     * Builds its form like createAct, but names the photo parts WARNING_PHOTOS_TO_UPLOAD.
     */
    override fun createDiscrepancy(
        request: DiscrepancyRequestModel,
        photos: List<MediaFile>
    ): ApiResponse<ResponseDiscrepancyStatusModel> {
        val response = api.createDiscrepancy(
            convertMapToRequestBody(request.getRequestMap()),
            setMultiPartFileAttach(photos, WARNING_PHOTOS_TO_UPLOAD)
        )
        // Requires a positive itemsCount, just as createAct does, before notifying created
        // listeners with the first item's discrepancyData.
        return if (response.isSuccessful && response.value?.itemsCount ?: 0 > 0) {
            response.value?.items?.firstOrNull()?.discrepancyData?.let {
                throwAllDiscrepanciesCreatedListeners(it)
            }
            ApiResponse(Response.success(response.value?.items?.get(0)))
        } else {
            ApiResponse(response.error)
        }
    }

    /**
     * Needs a positive itemsCount and returns the first item. No listeners are called.
     */
    override fun getDiscrepancy(id: Long): ApiResponse<DiscrepancyModel> {
        val response = api.getDiscrepancy(id)
        return if (response.isSuccessful && response.value?.itemsCount ?: 0 > 0) {
            ApiResponse(Response.success(response.value?.items?.get(0)))
        } else {
            ApiResponse(response.error)
        }
    }

    /**
     * Reports the edit to changed listeners, not created ones, and checks only isSuccessful.
     */
    override fun editDiscrepancy(
        id: Long,
        request: DiscrepancyRequestModel,
        photos: List<MediaFile>
    ): ApiResponse<ResponseDiscrepancyStatusModel> {
        val response = api.editDiscrepancy(
            id,
            convertMapToRequestBody(request.getRequestMap()),
            setMultiPartFileAttach(photos, WARNING_PHOTOS_TO_UPLOAD)
        )
        return if (response.isSuccessful) {
            response.value?.items?.firstOrNull()?.discrepancyData?.let {
                throwAllDiscrepanciesChangedListeners(it)
            }
            ApiResponse(Response.success(response.value?.items?.get(0)))
        } else {
            ApiResponse(response.error)
        }
    }

    /**
     * Differs from editDiscrepancy only in the api call and the RE_ADDED_PHOTOS_TO_UPLOAD part
     * name. It also notifies changed listeners.
     */
    override fun reAddedDiscrepancy(
        id: Long,
        request: DiscrepancyRequestModel,
        photos: List<MediaFile>
    ): ApiResponse<ResponseDiscrepancyStatusModel> {
        val response = api.reAddedDiscrepancy(
            id,
            convertMapToRequestBody(request.getRequestMap()),
            setMultiPartFileAttach(photos, RE_ADDED_PHOTOS_TO_UPLOAD)
        )
        return if (response.isSuccessful) {
            response.value?.items?.firstOrNull()?.discrepancyData?.let {
                throwAllDiscrepanciesChangedListeners(it)
            }
            ApiResponse(Response.success(response.value?.items?.get(0)))
        } else {
            ApiResponse(response.error)
        }
    }

    override fun getWarningTypes(
        offset: Int?,
        limit: Int?,
        parentId: Long?
    ): ApiResponse<List<WarningTypeModel>> {
        val response = api.getWarningTypes(offset, limit, parentId)
        return if (response.isSuccessful) {
            val result: Response<List<WarningTypeModel>> = Response.success(
                response.value?.items
            )
            ApiResponse(result)
        } else {
            ApiResponse(response.error)
        }
    }

    /**
     * Wraps the id in an InspectorsIdEntity, because the DAO stores entities rather than raw ids.
     */
    override fun saveInspectorsId(inspectorsId: Long) {
        val inspectorsIdEntity = InspectorsIdEntity(inspectorsId)
        database.getEnvControlActsDao().saveInspectorsId(inspectorsIdEntity)
    }

    override fun getInspectorsId(): InspectorsIdEntity? {
        return database.getEnvControlActsDao().getInspectorsId()
    }

    /**
     * Content type for every text part built by convertMapToRequestBody.
     */
    private val mediaType = "application/json; charset=utf-8".toMediaType()

    /** Создает из списка файлов-фотографий, которые надо прикрепить к документу, часть Multipart в запросе на сохранение (создание)
     * @return [List]<[MultipartBody.Part]> список Multipart для файлов всех фотографий, что надо сохранить */
    private fun setMultiPartFileAttach(
        photos: List<MediaFile>,
        name: String
    ): List<MultipartBody.Part> {
        // Each photo is read fully into memory before sending, and all parts share the same field
        // name, so the server gets that field repeated.
        return photos.map {
            // A photo without a fileObject gives null bytes, and the requireNotNull below then
            // throws IllegalArgumentException. Every photo must therefore carry a file.
            val bytes = it.fileObject?.readBytes()
            // The type comes from the extension: "jpg" gives "image/jpg". A malformed type yields
            // null, and the body is sent without a content type.
            val requestFile = bytes?.toRequestBody(
                "image/${it.extension}".toMediaTypeOrNull()
            )
            // If fileName is null, the filename sent is the text "null".
            val filename = it.fileName.toString()

            MultipartBody.Part.createFormData(name, filename, requireNotNull(requestFile))
        }
    }

    /**
     * Keeps only entries with non-null values: {"a"="1","b"=null} gives a map with just "a". An
     * empty map gives an empty map.
     */
    private fun convertMapToRequestBody(map: Map<String, String?>): Map<String, RequestBody> {
        val convertedMap = mutableMapOf<String, RequestBody>()
        for (item in map) {
            if (item.value != null) {
                // The null check above makes the non-null assertion hold here.
                convertedMap[item.key] = item.value!!.toRequestBody(mediaType)
            }
        }
        return convertedMap
    }
}
