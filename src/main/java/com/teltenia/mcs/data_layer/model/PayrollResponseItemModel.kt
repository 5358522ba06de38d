/*
 * Gson model for one payroll log item, mapping the capitalised keys TypeID, SeverityCode and Note;
 * each field stays null when its key is absent.
 */
package com.teltenia.mcs.data_layer.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PayrollResponseItemModel {
    @SerializedName("TypeID")
    @Expose
    var typeId: String? = null

    @SerializedName("SeverityCode")
    @Expose
    var severityCode: Int? = null

    @SerializedName("Note")
    @Expose
    var note: String? = null
}
