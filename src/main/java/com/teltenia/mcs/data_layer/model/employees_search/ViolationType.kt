/*
 * Describes a kind of violation with an id, name and code read by Gson.
 */
package com.teltenia.mcs.data_layer.model.employees_search

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ViolationType(
    @Expose
    @SerializedName(ID)
    var id: Long = 0,
    @Expose
    @SerializedName(NAME)
    var name: String? = null,
    @Expose
    @SerializedName(CODE)
    var code:String? = null
){
    /**
     * ID, NAME and CODE also serve as the serialized JSON names above, so each key is spelled in
     * one place.
     */
    companion object {
        const val TABLE_NAME:String = "violationTypes"
        const val ID:String = "id"
        const val NAME:String = "name"
        const val CODE:String = "code"

    }
}
