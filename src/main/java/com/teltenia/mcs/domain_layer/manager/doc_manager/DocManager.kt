package com.teltenia.mcs.domain_layer.manager.doc_manager

import com.teltenia.mcs.data_layer.enums.doc.DocSortType
import com.teltenia.mcs.data_layer.model.doc.DocTasksData
import com.teltenia.mcs.data_layer.model.doc.NewDocTaskModel
import com.teltenia.mcs.data_layer.model.doc.details.DocTaskDetailInfoBody
import com.teltenia.mcs.data_layer.model.doc.details.DocTaskDetailsModel
import com.teltenia.mcs.data_layer.model.doc.sign.ConfirmationResponseModel
import com.teltenia.mcs.data_layer.model.doc.sign.RejectDocResponseModel
import com.teltenia.mcs.data_layer.model.doc.sign.RejectReasonModel
import com.teltenia.mcs.data_layer.model.doc.sign.SignDocResponseModel
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse

/**
 * Document tasks: listing, details, signing, code confirmation and rejection. Every call returns
 * its result wrapped in ApiResponse.
 */
interface DocManager {
    fun getTasks(docSortType: DocSortType, page: Int): ApiResponse<NewDocTaskModel>

    /**
     * The _v2 list calls return DocTasksData rather than NewDocTaskModel; the overload with query
     * adds a search string.
     */
    fun getTasks_v2(docSortType: DocSortType, page: Int): ApiResponse<DocTasksData>

    fun getTasks_v2(query: String, docSortType: DocSortType, page: Int): ApiResponse<DocTasksData>

    fun getTasks(query: String, docSortType: DocSortType, page: Int): ApiResponse<NewDocTaskModel>

    fun getTaskDetails(workId: Int, subworkId: Int, taskId: Int): ApiResponse<DocTaskDetailsModel>

    /**
     * Получение данных задачи
     * @param workId - id записи процесса.Обязательный параметр
     * @param subworkId - id подпроцесса
     * @param taskId - id задачи
     * */
    fun getTaskDetailsV2(workId: Int, subworkId: Int, taskId: Int): ApiResponse<DocTaskDetailInfoBody>

    /**
     * Метод для подписания с помощью сертификатов
     * @param workId - id записи процесса.Обязательный параметр
     * @param subworkId - id подпроцесса
     * @param taskId - id задачи
     * @param signMethod - метод подписи. Обязательный параметр
     * @param isSignedByProxy - признак подписи по доверенности
     * @param signerPosition - отображаемай позиция подписанта (только для ActiveX)
     * @param disposition - условия подписи. Код действия
     * @param comment - комментарии к задаче (необязательный параметр)
     * */
    fun signingMethod(
        workId: Int,
        subworkId: Int,
        taskId: Int,
        signMethod: String,
        isSignedByProxy: Boolean,
        signerPosition: Int,
        disposition: String,
        comment: String = "",
    ): ApiResponse<Unit>

    /**
     * Requests signing of the task identified by the three ids and returns the server's signing
     * data.
     */
    fun signDoc(workId: Int, subWorkId: Int, taskId: Int): ApiResponse<SignDocResponseModel>

    fun taskClose(workId: Int, subWorkId: Int, taskId: Int, disposition: String, comment: String): ApiResponse<Unit>

    /**
     * reject chooses rejection instead of confirmation. confirmKey is taken as a number here, and
     * confirmCode is the code entered for confirmation.
     */
    fun confirmWithCode(
        workId: Int,
        subWorkId: Int,
        taskId: Int,
        confirmKey: Int,
        confirmCode: String,
        reject: Boolean,
        disposition: String,
        comment: String
    ): ApiResponse<ConfirmationResponseModel>

    fun rejectDoc(
        workId: Int,
        subWorkId: Int,
        taskId: Int,
        comment: String,
        disposition: String,
        dispositionAction: String
    ): ApiResponse<RejectDocResponseModel>

    fun getRejectReasons(): ApiResponse<List<RejectReasonModel>>
}
