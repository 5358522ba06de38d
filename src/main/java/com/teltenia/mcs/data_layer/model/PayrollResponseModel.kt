/*
 * Gson root of a payroll response, wrapping the object under the key Log.
 */
package com.teltenia.mcs.data_layer.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PayrollResponseModel {
    @SerializedName("Log")
    @Expose
    var log: PayrollResponseLogModel? = null
}
