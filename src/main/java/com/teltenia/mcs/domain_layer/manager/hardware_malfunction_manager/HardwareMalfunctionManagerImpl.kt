/*
 * Loads response areas and hardware malfunction requests through the two APIs and keeps them in
 * local caches. It also keeps two filter LiveData values: one applied and one pending.
 * getMalfunctionsList builds the request rows from the chosen statuses and areas, swaps area group
 * codes for names, and adds page after page to the list cache. It also stores the userCode that
 * later text and equipment searches send, so it should run before them. The filter setters change
 * only the pending filter: applyFilters publishes it and clearNewFilters throws the changes away.
 */
package com.teltenia.mcs.domain_layer.manager.hardware_malfunction_manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.teltenia.mcs.data_layer.enums.hardware_malfunction.MalfunctionRequestStatus
import com.teltenia.mcs.data_layer.model.hardware_malfunction.MalfunctionRequest
import com.teltenia.mcs.data_layer.model.services.body.ResponseArea
import com.teltenia.mcs.data_layer.request_body.AddHardwareReportBody
import com.teltenia.mcs.data_layer.request_body.hardware_malfunction.GetAdditionalInformationRequest
import com.teltenia.mcs.data_layer.request_body.hardware_malfunction.GetAdditionalInformationRequestBody
import com.teltenia.mcs.data_layer.request_body.hardware_malfunction.GetMalfunctionsRequest
import com.teltenia.mcs.data_layer.request_body.hardware_malfunction.GetMalfunctionsRequestBody
import com.teltenia.mcs.domain_layer.network.api.HardwareMalfunctionApi
import com.teltenia.mcs.domain_layer.network.api.StaffApi
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import com.teltenia.mcs.domain_layer.utils.combine

import retrofit2.Response

class HardwareMalfunctionManagerImpl(
    private val hardwareMalfunctionApi: HardwareMalfunctionApi, private val staffApi: StaffApi
) : HardwareMalfunctionManager {

    /**
     * Stays empty until getMalfunctionsList sets it, so searches run before that send an empty
     * user code.
     */
    private var userCode = ""
    /**
     * Pages added by getMalfunctionsList. getMalfunctionRequestById looks here first.
     */
    private var malfunctionRequests: List<MalfunctionRequest> = listOf()
    /**
     * Results of the latest text search, the second place getMalfunctionRequestById looks.
     */
    private var malfunctionRequestsSearch: List<MalfunctionRequest> = listOf()
    /**
     * Loaded lazily. It turns area group codes into names and supplies the keys of the area filter
     * maps.
     */
    private var responseAreas: List<ResponseArea> = listOf()
    /**
     * The applied filter. It changes only through applyFilters or resetFilters.
     */
    private val _malfunctionFilter = MutableLiveData(MalfunctionFilter())
    /**
     * The pending filter that the setters edit until applyFilters or clearNewFilters is called.
     */
    private val _malfunctionFilterNew = MutableLiveData(MalfunctionFilter())

    override val malfunctionFilter: LiveData<MalfunctionFilter>
        get() = _malfunctionFilter
    override val malfunctionFilterNew: LiveData<MalfunctionFilter>
        get() = _malfunctionFilterNew

    override fun getResponseAreas(): ApiResponse<List<ResponseArea>> {
        val result = staffApi.getResponseAreas()

        return when (result.isSuccessful && result.value != null) {
            true -> {
                responseAreas = result.value!!
                // Uses postValue rather than value, so this can run off the main thread. It marks
                // every loaded area as unchecked in the pending filter.
                _malfunctionFilterNew.postValue(malfunctionFilterNew.value?.copy(responseAreaFilter = responseAreas.associateWith { false }))
                ApiResponse(Response.success(result.value))
            }
            else -> {
                ApiResponse(result.error)
            }
        }
    }

    override fun addHardwareReport(
        tplnr: String, description: String, pernr: Int, ingrp: String
    ): ApiResponse<Unit> {
        return hardwareMalfunctionApi.addHardwareReport(
            AddHardwareReportBody(
                tplnr, description, pernr, ingrp
            )
        )
    }

    override fun getMalfunctionsList(
        userCode: String,
        dateFrom: String?,
        dateTo: String?,
        equipmentSearch: String?,
        descriptionSearch: String?,
        statusSearch: List<String>?,
        responsibilityArea: List<String>?,
        selfOnly: Boolean?,
        offset: Int
    ): ApiResponse<List<MalfunctionRequest>> {
        // Loads the areas on first use. If that fails, the result is ignored and the name lookup
        // below finds no match.
        if (responseAreas.isEmpty()) {
            getResponseAreas()
        }

        this.userCode = userCode
        val requests: MutableList<GetMalfunctionsRequest> = mutableListOf()

        // Null lists are treated as empty, so "no selection" and "null" build the same rows.
        val responsibilityAreas = responsibilityArea ?: listOf()
        val statuses = statusSearch ?: listOf()
        // One request per combination of status and responsibility area
        val matrix = listOf(
            statuses.ifEmpty { listOf("") },
            responsibilityAreas.ifEmpty { listOf("") }
        )
        // An empty dimension is swapped for a one-item placeholder so the other dimension still
        // makes rows. For example, statuses [A, B] with no areas give the rows A/"" and B/"".
        val requestsData = combine(matrix)
        if (requestsData.isEmpty()) {
            requests.add(GetMalfunctionsRequest().apply {
                this.userCode = userCode
                this.dateFrom = dateFrom
                // If dateTo is missing, dateFrom is sent as both bounds.
                this.dateTo = dateTo ?: dateFrom
                this.equipmentSearch = equipmentSearch
                this.descriptionSearch = descriptionSearch
                // selfOnly is sent as the flag "X" when true and left out otherwise.
                this.selfOnly = if (selfOnly == true) "X" else null

            })
        }
        else {
            for (i in requestsData) {
                requests.add(GetMalfunctionsRequest().apply {
                    this.userCode = userCode
                    this.dateFrom = dateFrom
                    this.dateTo = dateTo ?: dateFrom
                    this.equipmentSearch = equipmentSearch
                    this.descriptionSearch = descriptionSearch
                    // Index 0 holds the status and index 1 the area, in the same order as the
                    // matrix lists.
                    this.statusSearch = i[0]
                    this.responsibilityArea = i[1]
                    this.selfOnly = if (selfOnly == true) "X" else null
                    this.offset = offset.toString()
                })
            }
        }

        val result = hardwareMalfunctionApi.getMalfunctionsList(
            GetMalfunctionsRequestBody().apply {
                row = requests
            }
        )
        return when (result.isSuccessful && result.value != null) {
            true -> {
                // apply changes each returned object in place, so the cached items hold the area
                // name instead of its group code. An unknown code becomes null.
                val list = result.value?.row?.map { request ->
                    request.apply {
                        this.responsibilityArea = responseAreas.find { d ->
                            d.group == request.responsibilityArea
                        }?.name
                    }
                } ?: listOf()
                // Offset 1 starts a new list and replaces the cache. Any other offset adds this
                // page to the end of what is already cached.
                if (offset == 1) {
                    malfunctionRequests = list
                } else {
                    malfunctionRequests = malfunctionRequests + list
                }
                // Returns only this page, not the whole accumulated cache.
                ApiResponse(Response.success(list))
            }
            else -> {
                ApiResponse(result.error)
            }
        }
    }

    /**
     * Free-text search, limited to 30 rows. It keeps the same area-name mapping as the main list.
     */
    override fun searchByMalfunctions(searchText: String): ApiResponse<List<MalfunctionRequest>> {
        val requests: MutableList<GetMalfunctionsRequest> = mutableListOf()
        requests.add(GetMalfunctionsRequest().apply {
            this.userCode = this@HardwareMalfunctionManagerImpl.userCode
            this.textSearch = searchText
            this.limit = 30.toString()
        })
        val result = hardwareMalfunctionApi.getMalfunctionsList(
            GetMalfunctionsRequestBody().apply {
                row = requests
            }
        )
        return when (result.isSuccessful && result.value != null) {
            true -> {
                val list = result.value?.row?.map { request ->
                    request.apply {
                        this.responsibilityArea = responseAreas.find { d ->
                            d.group == request.responsibilityArea
                        }?.name
                    }
                } ?: listOf()
                // Replaces the earlier search results instead of adding to them.
                malfunctionRequestsSearch = list
                ApiResponse(Response.success(malfunctionRequestsSearch))
            }
            else -> {
                ApiResponse(result.error)
            }
        }
    }

    /**
     * Finds equipment with the same list call and returns each distinct non-null equipment value.
     * Neither cache is touched.
     */
    override fun searchByEquipment(equipmentText: String): ApiResponse<List<String>> {
        val requests: MutableList<GetMalfunctionsRequest> = mutableListOf()
        requests.add(GetMalfunctionsRequest().apply {
            this.userCode = this@HardwareMalfunctionManagerImpl.userCode
            this.equipmentSearch = equipmentText
        })
        val result = hardwareMalfunctionApi.getMalfunctionsList(
            GetMalfunctionsRequestBody().apply {
                row = requests
            }
        )
        return when (result.isSuccessful && result.value != null) {
            true -> {
                val list = result.value?.row?.mapNotNull {
                    it.equipment
                }?.distinct() ?: listOf()
                ApiResponse(Response.success(list))
            }
            else -> {
                ApiResponse(result.error)
            }
        }
    }

    /**
     * Fetches detail text and author, then writes them into the cached request with this number.
     * If neither cache has it, they go into a new blank MalfunctionRequest.
     */
    override fun getMalfunctionRequestById(number: String?): MalfunctionRequest {
        val requests: MutableList<GetAdditionalInformationRequest> = mutableListOf()
        requests.add(GetAdditionalInformationRequest().apply {
            this.number = number
        })
        val result = hardwareMalfunctionApi.getAdditionalInformation(
            GetAdditionalInformationRequestBody().apply {
                row = requests
            }
        )

        // The list cache is checked before the search cache, so if both hold the same number, the
        // list copy is updated.
        val malfunctionRequest =
            malfunctionRequests.find { it.number == number }
                ?: malfunctionRequestsSearch.find { it.number == number }
                ?: MalfunctionRequest()

        // A null body or a failed call returns the found or blank request unchanged.
        return result.value?.let {
            if (result.isSuccessful) {
                malfunctionRequest.apply {
                    detailedText = it.row?.detailedText
                    author = it.row?.author
                }
            } else {
                malfunctionRequest
            }
        } ?: malfunctionRequest
    }

    /**
     * Like the other setters, this assigns value, so it must run on the main thread. If the
     * pending filter is null, it stays null.
     */
    override fun setEquipmentFilter(equipmentText: String) {
        _malfunctionFilterNew.value = _malfunctionFilterNew.value?.copy(
            equipmentFilter = equipmentText
        )
    }

    /**
     * Both dates are replaced together, so passing null clears a bound.
     */
    override fun setDateFilters(dateFrom: String?, dateTo: String?) {
        _malfunctionFilterNew.value = _malfunctionFilterNew.value?.copy(
            dateFrom = dateFrom, dateTo = dateTo
        )
    }

    /**
     * The map replaces the status selection as a whole, with no merging.
     */
    override fun setStatusFilter(statusFilter: Map<MalfunctionRequestStatus, Boolean>) {
        _malfunctionFilterNew.value = _malfunctionFilterNew.value?.copy(
            statusFilter = statusFilter
        )
    }

    /**
     * Keys are ResponseArea objects, matching the map built from the cached areas.
     */
    override fun setResponseAreaFilter(responseAreaFilter: Map<ResponseArea, Boolean>) {
        _malfunctionFilterNew.value = _malfunctionFilterNew.value?.copy(
            responseAreaFilter = responseAreaFilter
        )
    }

    /**
     * Read back as the selfOnly argument that becomes the "X" flag.
     */
    override fun setSelfOnly(isSelfOnly: Boolean) {
        _malfunctionFilterNew.value = _malfunctionFilterNew.value?.copy(
            selfOnly = isSelfOnly
        )
    }

    /**
     * Every status value is present and set to false.
     */
    override fun resetStatusFilter() {
        _malfunctionFilterNew.value = _malfunctionFilterNew.value?.copy(
            statusFilter = MalfunctionRequestStatus.values().associateWith { false }
        )
    }

    /**
     * If the areas are not loaded yet, the map is empty.
     */
    override fun resetResponseAreaFilter() {
        _malfunctionFilterNew.value = _malfunctionFilterNew.value?.copy(
            responseAreaFilter = responseAreas.associateWith { false }
        )
    }

    /**
     * Both filters go back to their defaults, with every cached area unchecked.
     */
    override fun resetFilters() {
        _malfunctionFilter.value = MalfunctionFilter().copy(
            responseAreaFilter = responseAreas.associateWith { false }
        )
        _malfunctionFilterNew.value = MalfunctionFilter().copy(
            responseAreaFilter = responseAreas.associateWith { false }
        )
    }

    /**
     * Publishes the pending filter. Both LiveData then hold the same instance until the next
     * setter copies it.
     */
    override fun applyFilters() {
        _malfunctionFilter.value = _malfunctionFilterNew.value
    }

    /**
     * Throws away pending changes by copying the applied filter back.
     */
    override fun clearNewFilters() {
        _malfunctionFilterNew.value = _malfunctionFilter.value
    }
}
