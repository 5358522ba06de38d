/*
 * Serializable community type that Gson reads from JSON; the companion's constants give the JSON
 * keys and a table name.
 */
package com.teltenia.mcs.data_layer.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class CommunityType : Serializable {

    @SerializedName(CODE)
    @Expose
    var code: String = ""

    @SerializedName(NAME)
    @Expose
    var name: String? = null

    companion object {
        const val TABLE_NAME = "community_types"
        const val CODE = "code"
        const val NAME = "name"
    }
}
