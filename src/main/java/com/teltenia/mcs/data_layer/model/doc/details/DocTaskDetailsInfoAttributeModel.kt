/*
 * Groups a document task's attribute block: three lists of person entries and several text fields,
 * sums included, each mapped by Gson from its snake_case JSON key.
 */
package com.teltenia.mcs.data_layer.model.doc.details

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor for Gson; a missing key
 * leaves its list empty or its string null, and sums stay unparsed text.
 */
data class DocTaskDetailsInfoAttributeModel(
    @Expose @SerializedName("approvers")
    val approvers: List<DocTaskDetailsInfoAttributeFieldModel> = listOf(),
    @Expose @SerializedName("approvers_ext")
    val approversExt: List<DocTaskDetailsInfoAttributeFieldModel> = listOf(),
    @Expose @SerializedName("corr_name") val corrName: String? = null,
    @Expose @SerializedName("sum_all_vat") val sumAllVat: String? = null,
    @Expose @SerializedName("sum_curr") val sumCurr: String? = null,
    @Expose @SerializedName("sum_curr_vat") val sumCurrVat: String? = null,
    @Expose @SerializedName("executors_heads")
    val executorsHeads: List<DocTaskDetailsInfoAttributeFieldModel> = listOf(),
    @Expose @SerializedName("justification") val justification: String? = null,
    @Expose @SerializedName("sum_all_vat_str") val sumAllVatStr: String? = null,
    @Expose @SerializedName("zakup_type") val zakupType: String? = null,
    @Expose @SerializedName("subject") val subject: String? = null,
)
