/*
 * Declares hardware malfunction operations: ApiResponse calls for listing, searching and reporting
 * malfunctions, plus filter state exposed as two LiveData properties. The filter setters and reset
 * methods return Unit, so callers read filter state through those properties rather than from
 * return values.
 */
package com.teltenia.mcs.domain_layer.manager.hardware_malfunction_manager

import androidx.lifecycle.LiveData

import com.teltenia.mcs.data_layer.enums.hardware_malfunction.MalfunctionRequestStatus
import com.teltenia.mcs.data_layer.model.hardware_malfunction.MalfunctionRequest
import com.teltenia.mcs.data_layer.model.services.body.ResponseArea
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse

interface HardwareMalfunctionManager {
    /**
     * Every filter parameter defaults to null, but offset has none and must always be passed,
     * usually by name after any chosen filters.
     */
    fun getMalfunctionsList(
        userCode: String,
        dateFrom: String? = null,
        dateTo: String? = null,
        equipmentSearch: String? = null,
        descriptionSearch: String? = null,
        statusSearch: List<String>? = null,
        responsibilityArea: List<String>? = null,
        selfOnly: Boolean? = null,
        offset: Int
    ): ApiResponse<List<MalfunctionRequest>>

    fun searchByMalfunctions(searchText: String): ApiResponse<List<MalfunctionRequest>>
    fun getResponseAreas(): ApiResponse<List<ResponseArea>>
    fun searchByEquipment(equipmentText: String): ApiResponse<List<String>>
    /**
     * ApiResponse<Unit> means a successful report carries no body.
     */
    fun addHardwareReport(
        tplnr: String,
        description: String,
        pernr: Int,
        ingrp: String
    ): ApiResponse<Unit>
    /**
     * Unlike the other lookups, this returns a plain MalfunctionRequest, not an ApiResponse, and
     * it accepts a null number.
     */
    fun getMalfunctionRequestById(number: String?): MalfunctionRequest
    val malfunctionFilter: LiveData<MalfunctionFilter>

    /**
     * Новые значения фильтров, применяются через applyFilters()
     */
    val malfunctionFilterNew: LiveData<MalfunctionFilter>

    fun setResponseAreaFilter(responseAreaFilter: Map<ResponseArea, Boolean>)
    fun setStatusFilter(statusFilter: Map<MalfunctionRequestStatus, Boolean>)
    fun setSelfOnly(isSelfOnly: Boolean)
    fun setEquipmentFilter(equipmentText: String)
    fun setDateFilters(dateFrom: String?, dateTo: String?)
    fun applyFilters()
    fun clearNewFilters()
    fun resetFilters()
    fun resetResponseAreaFilter()
    fun resetStatusFilter()
}
