/*
 * Implements the PPE manager by passing each request to UserApi and reshaping some responses: it
 * unwraps the PPE list, numbers FAQ entries in place and reduces the warehouse list to its first
 * entry. A successful response with a null value falls through to the error branch, which rewraps
 * the original error in a new ApiResponse. Change listeners are kept in a plain mutable list on
 * this instance.
 */
package com.teltenia.mcs.domain_layer.manager.ppe_manager

import android.os.Handler
import android.os.Looper
import com.teltenia.mcs.data_layer.model.Document
import com.teltenia.mcs.data_layer.model.FAQModel
import com.teltenia.mcs.data_layer.model.ppe.PPEItem
import com.teltenia.mcs.data_layer.model.ppe.PPEModel
import com.teltenia.mcs.data_layer.model.ppe.PPERequestModel
import com.teltenia.mcs.data_layer.model.ppe.PPEWarehouse
import com.teltenia.mcs.data_layer.model.ppe.PpeTimeSlots
import com.teltenia.mcs.data_layer.request_body.ppe.PPERequestsListRequest
import com.teltenia.mcs.data_layer.request_body.ppe.PpeRequestCreateRequest
import com.teltenia.mcs.data_layer.response_body.ResultResponse
import com.teltenia.mcs.domain_layer.network.api.UserApi
import com.teltenia.mcs.domain_layer.network.api_response.ApiError
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import retrofit2.Response

class PPEManagerImpl(
    private val userApi: UserApi,
) : PPEManager {

    /**
     * Registration order is kept and duplicates are allowed, and remove takes out only the first
     * matching entry. The list has no synchronization of its own.
     */
    private val ppeRequestsChangeListeners = mutableListOf<PPERequestChangeListener>()

    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread whichever
     * thread posts it.
     */
    private val uiHandler = Handler(Looper.getMainLooper())


    override fun loadPPEDocuments(): ApiResponse<List<Document>> {
        return userApi.getPPEDocuments()
    }

    override fun loadPPEList(): ApiResponse<List<PPEModel>> {
        val response = userApi.getPPEList()
        // Both checks are needed: a successful call may still carry a null value, and that case is
        // returned through the error branch with response.error.
        return if (response.isSuccessful && response.value != null) {
            // Only the ppeList field of the body is passed on, and the rest of the wrapper is
            // dropped.
            ApiResponse(Response.success(response.value.ppeList))
        } else {
            ApiResponse(response.error)
        }
    }

    override fun loadPPERequestDetailInfo(ppeRequestId: Long): ApiResponse<PPERequestModel> {
        val response = userApi.getPPERequestDetailInfo(ppeRequestId)
        return if (response.isSuccessful && response.value != null) {
            ApiResponse(Response.success(response.value))
        } else {
            ApiResponse(response.error)
        }
    }

    override fun loadFAQModels(): ApiResponse<List<FAQModel>> {
        val response = userApi.getPPEFaq()
        // The FAQ objects are changed in place and the same response is returned, so callers get
        // numbered items. On failure the numbers are left as they were.
        if (response.isSuccessful && response.value != null) {
            // Numbering starts from 1
            response.value.forEachIndexed { index, faqModel ->
                faqModel.number = index + 1
            }
        }
        return response
    }

    override fun loadPPEWarehouse(): ApiResponse<PPEWarehouse> {
        val response = userApi.getPPEWarehouses()
        return if (response.isSuccessful && response.value != null) {
            // A non-empty list yields its first warehouse, so three warehouses return only the
            // first one. An empty list becomes ServerNotFoundError rather than a null value.
            if (response.value.isNotEmpty()) {
                ApiResponse(Response.success(response.value.first()))
            } else {
                ApiResponse(ApiError.ServerNotFoundError())
            }
        } else {
            ApiResponse(response.error)
        }
    }

    override fun loadPPEMyRequests(ppeRequestsListRequest: PPERequestsListRequest): ApiResponse<List<PPERequestModel>> {
        return userApi.getPPERequestsList(ppeRequestsListRequest)
    }

    private fun getTestPpeItemsList(): List<PPEItem> {
        return listOf(
            PPEItem().apply {
                name = "Штаны"
                size = "48"
            },
            PPEItem().apply {
                name = "Шапка"
                size = "34"
            },
            PPEItem().apply {
                name = "Ботинки"
                size = "44"
            },
            PPEItem().apply {
                name = "Футболка"
                size = "50"
            },
        )
    }

    override fun deletePpeRequest(ppeRequestModel: PPERequestModel): ApiResponse<ResultResponse> {
        return userApi.deletePPERequest(ppeRequestModel.id ?: 0L)
    }

    override fun getPpeRequestTimeSlots(): ApiResponse<List<PpeTimeSlots>> {
        return userApi.getPpeRequestTimeSlots()
    }

    override fun getPpeRequestItemsList(): ApiResponse<List<String>> {
        return userApi.getPpeRequestItemsList()
    }

    override fun sendPpeRequest(
        request: PpeRequestCreateRequest
    ): ApiResponse<ResultResponse> {
        return userApi.sendPpeRequest(request)
    }

    override fun addPpeRequestChangeListener(listener: PPERequestChangeListener) {
        ppeRequestsChangeListeners.add(listener)
    }

    override fun removePpeRequestChangeListener(listener: PPERequestChangeListener) {
        ppeRequestsChangeListeners.remove(listener)
    }

    private fun triggerPpeRequestsChangeListeners(ppeRequestModel: PPERequestModel) {
        uiHandler.post {
            ppeRequestsChangeListeners.forEach {
                it.onPpeRequestChanged(ppeRequestModel)
            }
        }
    }

}
