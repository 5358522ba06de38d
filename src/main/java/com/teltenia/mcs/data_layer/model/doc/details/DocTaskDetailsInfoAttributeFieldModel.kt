/*
 * Holds one person entry that Gson reads from the JSON keys fn_name, login and name; each field
 * stays null when its key is absent.
 */
package com.teltenia.mcs.data_layer.model.doc.details

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DocTaskDetailsInfoAttributeFieldModel(
    @Expose @SerializedName("fn_name") val fnName: String? = null,
    @Expose @SerializedName("login") val login: String? = null,
    @Expose @SerializedName("name") val name: String? = null,
)
