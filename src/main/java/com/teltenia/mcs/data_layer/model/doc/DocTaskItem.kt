/*
 * Holds one task record read from JSON, with Gson mapping each snake_case key given in
 * @SerializedName onto a camelCase property, so incoming JSON must use exactly those key strings.
 */
package com.teltenia.mcs.data_layer.model.doc

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DocTaskItem(
    @SerializedName("task_groups")
    @Expose
    val taskGroups: List<String>,
    @SerializedName("task_states")
    @Expose
    val taskStates: List<String>,
    @SerializedName("task_name")
    @Expose
    val taskName: String,
    @SerializedName("task_details01")
    @Expose
    val taskDetails01: String,
    @SerializedName("task_details02")
    @Expose
    val taskDetails02: String,
    @SerializedName("accepted_by")
    @Expose
    val acceptedBy: String,
    @SerializedName("accepted_date")
    @Expose
    val acceptedDate: String,
    @SerializedName("date_due")
    @Expose
    val dateDue: String,
    @SerializedName("doc_kind")
    @Expose
    val docKind: DocKind,
    @SerializedName("doc_name")
    @Expose
    val docName: String,
    @SerializedName("doc_type")
    @Expose
    val docType: DocKind,
    @SerializedName("doc_subkind")
    @Expose
    val docSubkind: DocKind,
    @SerializedName("from_user_id")
    @Expose
    val fromUserId: Int,
    @SerializedName("from_user_name")
    @Expose
    val fromUserName: String,
    @SerializedName("iter_num")
    @Expose
    val iterNum: Int,
    @SerializedName("obj_id")
    @Expose
    val objId: Int,
    @SerializedName("opened_by_user")
    @Expose
    val openedByUser: Boolean,
    @SerializedName("perf_dep_name")
    @Expose
    val perfDepName: String,
    @SerializedName("perf_gid")
    @Expose
    val perfGid: Int,
    @SerializedName("perf_org_name")
    @Expose
    val perfOrgName: String,
    @SerializedName("perf_pos_name")
    @Expose
    val perfPosName: String,
    @SerializedName("phase_codes")
    @Expose
    val phaseCodes: String,
    @SerializedName("phase_names")
    @Expose
    val phaseNames: String,
    @SerializedName("priority")
    @Expose
    val priority: Int,
    @SerializedName("round_num")
    @Expose
    val roundNum: Int,
    @SerializedName("status")
    @Expose
    val status: DocKind,
    @SerializedName("to_user_name")
    @Expose
    val toUserName: String,
    @SerializedName("to_user_id")
    @Expose
    val toUserId: Int,
    @SerializedName("workflow_id")
    @Expose
    val workflowId: Int,
    @SerializedName("workflow_subworkflow_id")
    @Expose
    val workflowSubworkflowId: Int,
    @SerializedName("workflow_subworkflow_task_id")
    @Expose
    val workflowSubworkflowTaskId: Int
)
