/*
 * Groups the detail payload of one document task: its attachments, optional document info,
 * required task info and available signing methods, with empty lists as constructor defaults.
 */
package com.teltenia.mcs.data_layer.model.doc.details

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.model.doc.DocTaskDetailModel

data class DocTaskDetailBody(
    @Expose
    @SerializedName("attachments")
    val attachments: List<DocTaskDetailAttachmentModel> = emptyList(),
    @Expose
    @SerializedName("doc_info")
    val docInfo: DocTaskDetailsInfoModel? = null,
    @Expose
    @SerializedName("task_info")
    val taskInfo: DocTaskDetailModel,
    @Expose
    @SerializedName("signing_methods")
    val signingMethods: List<SigningMethodModel> = emptyList(),
)
