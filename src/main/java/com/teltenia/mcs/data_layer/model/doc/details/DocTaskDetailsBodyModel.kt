/*
 * Top level of the task details payload: the attachments list, which stays empty when absent, plus
 * document and task info, which stay null when absent.
 */
package com.teltenia.mcs.data_layer.model.doc.details

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DocTaskDetailsBodyModel(
    @SerializedName("attachments") @Expose val attachments: List<DocTaskDetailsAttachmentModel> = listOf(),
    @SerializedName("doc_info") @Expose val docInfo: DocTaskDetailsInfoModel? = null,
    @SerializedName("task_info") @Expose val taskInfo: DocTaskDetailsTaskInfoModel? = null
)
