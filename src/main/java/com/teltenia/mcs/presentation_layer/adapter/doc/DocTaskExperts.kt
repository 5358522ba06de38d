/*
 * Holds one expert on a document task, read by Gson from the JSON keys named in SerializedName.
 * Every property is nullable with a null default, so a key missing from the JSON leaves that
 * property null.
 */
package com.teltenia.mcs.presentation_layer.adapter.doc

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DocTaskExperts(
    @Expose
    @SerializedName("gid")
    val gid: Int?=null,
    @Expose
    @SerializedName("name")
    val name: String?=null,
    @Expose
    @SerializedName("position")
    val position :String?=null,
    @Expose
    @SerializedName("personal_number")
    val personalNumber :String?=null,
    @Expose
    @SerializedName("login")
    val login :String?=null,
    @Expose
    @SerializedName("last_comment")
    val lastComment: String?=null,
    @Expose
    @SerializedName("last_disp")
    val lastDisp :String? =null,
    @Expose
    @SerializedName("task_state")
    val taskState :String?=null,
)
