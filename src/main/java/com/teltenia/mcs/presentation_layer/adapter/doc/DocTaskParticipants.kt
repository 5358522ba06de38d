/*
 * Holds one participant of a document task, mapped by Gson from the JSON keys in SerializedName.
 * It uses the same keys as DocTaskExperts plus group, and every property stays null when its key
 * is absent. Serializable lets an instance travel in a Bundle or Intent extra.
 */
package com.teltenia.mcs.presentation_layer.adapter.doc

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DocTaskParticipants(
    @SerializedName("group")
    @Expose
    val group:String?=null,
    @SerializedName("gid")
    @Expose
    val gid:Int?=null,
    @SerializedName("name")
    @Expose
    val name: String? =null,
    @SerializedName("personal_number")
    @Expose
    val personalNumber : String?=null,
    @SerializedName("login")
    @Expose
    val login:String?=null,
    @SerializedName("position")
    @Expose
    val position: String?=null,
    @SerializedName("last_comment")
    @Expose
    val lastComment:String?=null,
    @SerializedName("last_disp")
    @Expose
    val lastDisp:String?=null,
    @SerializedName("task_state")
    @Expose
    val taskState:String?=null
) : Serializable
