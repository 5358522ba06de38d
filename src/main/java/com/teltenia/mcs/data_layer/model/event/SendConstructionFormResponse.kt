/*
 * Holds the Gson-mapped reply to sending a constructor form: the nested sendConstructorForm object
 * carries the form's id and iblock_id, and each stays null when absent.
 */
package com.teltenia.mcs.data_layer.model.event

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SendConstructionFormResponse {
    @SerializedName("sendConstructorForm")
    @Expose
    var sendConstructorForm: ConstructorForm? = null

    inner class ConstructorForm {
        @SerializedName("id")
        @Expose
        var id: Long? = null

        @SerializedName("iblock_id")
        @Expose
        var iBlockId: Long? = null
    }
}
