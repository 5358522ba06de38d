/*
 * Describes the info section of a document task's details, which Gson fills from JSON: the
 * attribute block, code-name classifiers for kind, subkind and type, the object id, and lists of
 * participants and experts.
 */
package com.teltenia.mcs.data_layer.model.doc.details

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.model.doc.CodeNameModel
import com.teltenia.mcs.presentation_layer.adapter.doc.DocTaskExperts
import com.teltenia.mcs.presentation_layer.adapter.doc.DocTaskParticipants

/**
 * Unlike the attribute model, every field here is nullable, so a missing key yields null rather
 * than an empty list.
 */
data class DocTaskDetailsInfoModel(
    @Expose @SerializedName("attributes") val attributes: DocTaskDetailsInfoAttributeModel? = null,
    @Expose @SerializedName("doc_kind") val docKind: CodeNameModel? = null,
    @Expose @SerializedName("doc_name") val docName: String? = null,
    @Expose @SerializedName("doc_subkind") val docSubkind: CodeNameModel? = null,
    @Expose @SerializedName("doc_type") val docType: CodeNameModel? = null,
    @Expose @SerializedName("dog_subkind") val dogSubkind: CodeNameModel? = null,
    @Expose @SerializedName("obj_id") val objId: Int? = null,
    @Expose @SerializedName("participants") val participants: List<DocTaskParticipants>? = null,
    @Expose @SerializedName("experts") val experts: List<DocTaskExperts>? = null,
)
