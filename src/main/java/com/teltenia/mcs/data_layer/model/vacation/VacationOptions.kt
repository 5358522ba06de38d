/*
 * Gson model of optional vacation feature switches; each flag stays null when its JSON key is
 * absent.
 */
package com.teltenia.mcs.data_layer.model.vacation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VacationOptions : Serializable {

    @Expose
    @SerializedName("isMaterialHelpEnabled")
    var isMaterialHelpEnabled: Boolean? = null

    @Expose
    @SerializedName("isAlwaysFullApprove")
    var isAlwaysFullApprove: Boolean? = null

    @Expose
    @SerializedName("isFunctionalSubordinationEnabled")
    var isFunctionalSubordinationEnabled: Boolean? = null
}
