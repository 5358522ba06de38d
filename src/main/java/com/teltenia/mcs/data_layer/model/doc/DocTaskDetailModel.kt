/*
 * Holds the detail record of one document task as decoded from JSON by Gson, with each property
 * bound to its snake_case key through @SerializedName and marked @Expose so it is still read and
 * written when Gson is set to skip unannotated fields.
 */
package com.teltenia.mcs.data_layer.model.doc

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.model.doc.details.DocTaskDetailsDispositionModel
import com.teltenia.mcs.data_layer.model.doc.details.ExecutorPositionModel

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; Gson can build
 * through it, which leaves any key absent from the JSON at its default: null for scalars and
 * executorPositions, an empty list for dispositions. A task with no "dispositions" key therefore
 * yields dispositions.isEmpty() rather than null.
 */
data class DocTaskDetailModel(
    @Expose
    @SerializedName("taskid")
    val taskId: Int? = null,

    @Expose
    @SerializedName("workid")
    val workId: Int? = null,

    @Expose
    @SerializedName("dispositions")
    val dispositions: List<DocTaskDetailsDispositionModel> = emptyList(),

    @Expose
    @SerializedName("is_group_task")
    val isGroupTask: Boolean? = null,


    @Expose
    @SerializedName("initiator_id")
    val initiatorId: Int? = null,

    @Expose
    @SerializedName("initiator_gid")
    val initiatorGid: Int? = null,

    @Expose
    @SerializedName("initiator_personal_number")
    val initiatorPersonalNumber: String? = null,

    @Expose
    @SerializedName("initiator_name")
    val initiatorName: String? = null,

    @Expose
    @SerializedName("initiator_position_name")
    val initiatorPositionName: String? = null,

    @Expose
    @SerializedName("initiator_department_name")
    val initiatorDepartmentName: String? = null,

    @Expose
    @SerializedName("performer_fn_name")
    val performerFnName: String? = null,

    @Expose
    @SerializedName("performer_gid")
    val performerGid: Int? = null,

    @Expose
    @SerializedName("performer_id")
    val performerId: Int? = null,

    @Expose
    @SerializedName("performer_name")
    val performerName: String? = null,

    @Expose
    @SerializedName("subworkid")
    val subworkId: Int? = null,

    @Expose
    @SerializedName("task_name")
    val taskName: String? = null,

    @Expose
    @SerializedName("task_details01")
    val taskDetails01: String? = null,

    @Expose
    @SerializedName("task_details02")
    val taskDetails02: String? = null,

    @Expose
    @SerializedName("task_dialog_title")
    val taskDialogTitle: String? = null,

    @Expose
    @SerializedName("executor_positions")
    val executorPositions: List<ExecutorPositionModel>? = null,

    @Expose
    @SerializedName("executor_is_proxy")
    val executorIsProxy: Boolean? = null

)
