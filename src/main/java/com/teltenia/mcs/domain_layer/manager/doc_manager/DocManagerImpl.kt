/*
 * Implements DocManager by sending each call to DocApi and returning the ApiResponse unchanged.
 * The only extra work is fixing the page size for task lists and converting arguments for code
 * confirmation. The class holds no state other than the api reference, so calls can be made in any
 * order.
 */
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
import com.teltenia.mcs.domain_layer.network.api.DocApi
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse

class DocManagerImpl(private val api: DocApi) : DocManager {

    companion object {
        /**
         * Page size sent with every paged getTasks request.
         */
        const val DEFAULT_LIMIT = 20
    }

    override fun getTasks(docSortType: DocSortType, page: Int): ApiResponse<NewDocTaskModel> {
        // The sort type is sent as its code, with the fixed limit and the caller's page number.
        return api.getTasks(docSortType.code, DEFAULT_LIMIT, page)
    }

    override fun getTasks_v2(docSortType: DocSortType, page: Int): ApiResponse<DocTasksData> =
        api.getTasks_v2(docSortType.code)

    override fun getTasks_v2(
        query: String,
        docSortType: DocSortType,
        page: Int
    ): ApiResponse<DocTasksData> =
        api.getTasks_v2(docSortType.code, query)


    override fun getTasks(
        query: String,
        docSortType: DocSortType,
        page: Int
    ): ApiResponse<NewDocTaskModel> {
        // Same request as the unfiltered overload, with the search query added as the last
        // argument.
        return api.getTasks(docSortType.code, DEFAULT_LIMIT, page, query)
    }

    override fun getTaskDetails(
        workId: Int,
        subworkId: Int,
        taskId: Int
    ): ApiResponse<DocTaskDetailsModel> = api.getTaskDetails(workId, subworkId, taskId)

    override fun getTaskDetailsV2(
        workId: Int,
        subworkId: Int,
        taskId: Int,
    ): ApiResponse<DocTaskDetailInfoBody> =
        api.getTaskDetailsV2(workId, subworkId, taskId)

    override fun signingMethod(
        workId: Int,
        subworkId: Int,
        taskId: Int,
        signMethod: String,
        isSignedByProxy: Boolean,
        signerPosition: Int,
        disposition: String,
        comment: String,
    ): ApiResponse<Unit> =
        api.signingMethod(
            workId,
            subworkId,
            taskId,
            signMethod,
            isSignedByProxy,
            signerPosition,
            disposition,
            comment
        )

    override fun signDoc(
        workId: Int,
        subWorkId: Int,
        taskId: Int
    ): ApiResponse<SignDocResponseModel> = api.signDoc(workId, subWorkId, taskId)

    override fun taskClose(
        workId: Int,
        subWorkId: Int,
        taskId: Int,
        disposition: String,
        comment: String
    ): ApiResponse<Unit> = api.taskClose(workId, subWorkId, taskId, disposition, comment)

    /**
     * Converts the arguments to the forms the api call takes: confirmKey is sent as a string, the
     * reject flag as 1 or 0, and an empty comment as a single space. A non-empty comment is passed
     * through unchanged.
     */
    override fun confirmWithCode(
        workId: Int,
        subWorkId: Int,
        taskId: Int,
        confirmKey: Int,
        confirmCode: String,
        reject: Boolean,
        disposition: String,
        comment: String
    ): ApiResponse<ConfirmationResponseModel> =
        api.confirmWithCode(
            workId,
            subWorkId,
            taskId,
            confirmKey.toString(),
            confirmCode,
            if (reject) 1 else 0,
            disposition,
            comment.ifEmpty { " " }
        )

    override fun rejectDoc(
        workId: Int,
        subWorkId: Int,
        taskId: Int,
        comment: String,
        disposition: String,
        dispositionAction: String
    ): ApiResponse<RejectDocResponseModel> =
        api.rejectDoc(workId, subWorkId, taskId, comment, dispositionAction, disposition)

    /**
     * Reject reasons come from DocApi.getRejections, which takes no parameters.
     */
    override fun getRejectReasons(): ApiResponse<List<RejectReasonModel>> = api.getRejections()
}
