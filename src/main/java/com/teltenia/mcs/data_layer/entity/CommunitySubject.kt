/*
 * Holds one community subject read from JSON by Gson; the companion names serve as JSON keys and
 * as table and column names. Equality and hashing cover all four stored fields.
 */
package com.teltenia.mcs.data_layer.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Objects

class CommunitySubject : Serializable{

    @SerializedName(ID)
    @Expose
    var id: String = ""

    @SerializedName(NAME)
    @Expose
    var name: String? = null

    @SerializedName(SORT)
    @Expose
    var sort: Int? = null

    @SerializedName(FILE)
    @Expose
    var file: String? = null

    /**
     * Null when file is null or empty; otherwise the fixed host prefix is joined straight to file,
     * with no separator added between them.
     */
    val fullUrl: String?
        get() = file?.takeIf { it.isNotEmpty() }?.let { "https://portal.example" + file }

    override fun equals(other: Any?): Boolean = other is CommunitySubject &&
            id == other.id &&
            name == other.name &&
            sort == other.sort &&
            file == other.file

    override fun hashCode(): Int = Objects.hash(id, name, sort, file)

    companion object {
        const val TABLE_NAME = "communitySubjects"
        const val ID = "id"
        const val NAME = "name"
        const val SORT = "sort"
        const val FILE = "file"
    }

}
