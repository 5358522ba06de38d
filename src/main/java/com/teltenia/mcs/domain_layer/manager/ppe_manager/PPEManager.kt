package com.teltenia.mcs.domain_layer.manager.ppe_manager

import com.teltenia.mcs.data_layer.model.Document
import com.teltenia.mcs.data_layer.model.FAQModel
import com.teltenia.mcs.data_layer.model.ppe.PPEModel
import com.teltenia.mcs.data_layer.model.ppe.PPERequestModel
import com.teltenia.mcs.data_layer.model.ppe.PPEWarehouse
import com.teltenia.mcs.data_layer.model.ppe.PpeTimeSlots
import com.teltenia.mcs.data_layer.request_body.ppe.PPERequestsListRequest
import com.teltenia.mcs.data_layer.request_body.ppe.PpeRequestCreateRequest
import com.teltenia.mcs.data_layer.response_body.ResultResponse
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse

/**
 * Access to PPE data; each method returns its ApiResponse synchronously, with no callback or
 * coroutine.
 */
interface PPEManager {

    /**
     * Получает список нормативных документов по СИЗ
     */
    fun loadPPEDocuments(): ApiResponse<List<Document>>

    /**
     * Загружает список СИЗов для формирования заявки
     */
    fun loadPPEList(): ApiResponse<List<PPEModel>>

    /**
     * Загружает подробную информацию о заявке на СИЗ
     */
    fun loadPPERequestDetailInfo(ppeRequestId: Long): ApiResponse<PPERequestModel>

    /**
     * Загружает список вопросов и ответов по СИЗ
     */
    fun loadFAQModels(): ApiResponse<List<FAQModel>>

    /**
     * Загружает склад, с которого сотрудники могут получать СИЗы
     */
    fun loadPPEWarehouse(): ApiResponse<PPEWarehouse>

    /**
     * Загружает заявки сотрудника
     */
    fun loadPPEMyRequests(ppeRequestsListRequest: PPERequestsListRequest): ApiResponse<List<PPERequestModel>>

    /**
     * Only the request's id is passed on for deletion.
     */
    fun deletePpeRequest(ppeRequestModel: PPERequestModel): ApiResponse<ResultResponse>

    fun getPpeRequestTimeSlots(): ApiResponse<List<PpeTimeSlots>>

    fun getPpeRequestItemsList(): ApiResponse<List<String>>

    fun sendPpeRequest(request: PpeRequestCreateRequest): ApiResponse<ResultResponse>

    /**
     * Listeners are called on the main thread and stay referenced until removed, so pair every add
     * with a remove.
     */
    fun addPpeRequestChangeListener(listener: PPERequestChangeListener)
    fun removePpeRequestChangeListener(listener: PPERequestChangeListener)


}
