/*
 * Holds one task's details, mapped by Gson from snake_case JSON keys: attribute and disposition
 * lists, a group-task flag, initiator and performer identities, and task, work and subwork ids.
 */
package com.teltenia.mcs.data_layer.model.doc.details

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. When Gson
 * builds the object through it, an absent list key leaves an empty list rather than null, and an
 * absent scalar key leaves null.
 */
data class DocTaskDetailsTaskInfoModel(
    @Expose @SerializedName("attributes") val attributes: List<DocTaskDetailsAttributeModel> = listOf(),
    @Expose @SerializedName("dispositions") val dispositions: List<DocTaskDetailsDispositionModel> = listOf(),
    @Expose @SerializedName("is_group_task") val isGroupTask: Boolean? = null,
    @Expose @SerializedName("initiator_id") val initiatorId: Int? = null,
    @Expose @SerializedName("initiator_gid") val initiatorGid: Int? = null,
    @Expose @SerializedName("initiator_name") val initiatorName: String? = null,
    @Expose @SerializedName("initiator_position_name") val initiatorPositionName: String? = null,
    @Expose @SerializedName("performer_fn_name") val performerFnName: String? = null,
    @Expose @SerializedName("performer_gid") val performerGid: Int? = null,
    @Expose @SerializedName("performer_id") val performerId: Int? = null,
    @Expose @SerializedName("performer_name") val performerName: String? = null,
    @Expose @SerializedName("subworkid") val subworkId: Int? = null,
    @Expose @SerializedName("task_name") val taskName: String? = null,
    @Expose @SerializedName("taskid") val taskId: Int? = null,
    @Expose @SerializedName("workid") val workId: Int? = null
)
