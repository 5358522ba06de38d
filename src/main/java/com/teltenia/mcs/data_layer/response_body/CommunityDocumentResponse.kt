/*
 * Describes one community document as Gson reads it from JSON. Each property is bound by
 * @SerializedName to the key of the same name and marked @Expose, so a Gson built to honour only
 * exposed fields still reads and writes it. Every property is nullable with a null default, and
 * the class is Serializable.
 */
package com.teltenia.mcs.data_layer.response_body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.model.feed.CommunityDocumentAuthorInfo
import com.teltenia.mcs.data_layer.model.feed.DownloadedFile
import java.io.Serializable

/**
 * Because every parameter has a default, Kotlin generates a no-argument constructor that Gson can
 * call, so absent keys stay null. Java serialization of an instance also needs the nested author
 * and file types to be Serializable.
 */
data class CommunityDocumentResponse(
    @Expose
    @SerializedName(value = "id")
    val id: Long? = null,

    @Expose
    @SerializedName(value = "name")
    val name: String? = null,

    @Expose
    @SerializedName(value = "type")
    val type: Int? = null,

    @Expose
    @SerializedName(value = "storageId")
    val storageId: Long? = null,

    @Expose
    @SerializedName(value = "parentId")
    val parentId: Long? = null,

    @Expose
    @SerializedName(value = "realObjectId")
    val realObjectId: Long? = null,

    @Expose
    @SerializedName(value = "createTime")
    val createTime: Long? = null,

    @Expose
    @SerializedName(value = "updateTime")
    val updateTime: Long? = null,

    @Expose
    @SerializedName(value = "deleteTime")
    val deleteTime: Long? = null,

    @Expose
    @SerializedName(value = "createdBy")
    val createdBy: CommunityDocumentAuthorInfo? = null,

    @Expose
    @SerializedName(value = "updatedBy")
    val updatedBy: CommunityDocumentAuthorInfo? = null,

    @Expose
    @SerializedName(value = "deletedBy")
    val deletedBy: CommunityDocumentAuthorInfo? = null,

    @Expose
    @SerializedName(value = "file")
    val file: DownloadedFile? = null,

    ): Serializable
