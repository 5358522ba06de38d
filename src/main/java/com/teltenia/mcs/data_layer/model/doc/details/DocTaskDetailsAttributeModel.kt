/*
 * Pairs a document attribute name with its values; when the JSON lacks "value", the list stays
 * empty.
 */
package com.teltenia.mcs.data_layer.model.doc.details

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DocTaskDetailsAttributeModel(
    @SerializedName("name") @Expose val name: String? = null,
    @SerializedName("value") @Expose val value: List<String> = listOf()
)
