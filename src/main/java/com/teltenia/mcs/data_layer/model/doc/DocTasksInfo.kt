/*
 * Payload with the task items under assignments and a count read from new_tasks_amount.
 */
package com.teltenia.mcs.data_layer.model.doc

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DocTasksInfo(
    @SerializedName("assignments") @Expose val assignments: List<DocTaskItem>,
    @SerializedName("new_tasks_amount") @Expose val newTasksAmount: Int,
)
