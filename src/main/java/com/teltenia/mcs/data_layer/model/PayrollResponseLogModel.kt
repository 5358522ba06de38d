/*
 * Gson model for the payroll Log object: the highest item severity code, an Item and a processing
 * result code. Item maps to a single object, not to a list.
 */
package com.teltenia.mcs.data_layer.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PayrollResponseLogModel {
    @SerializedName("MaximumLogItemSeverityCode")
    @Expose
    var maximumLogItemSeverityCode: Int? = null

    @SerializedName("Item")
    @Expose
    var item: PayrollResponseItemModel? = null

    @SerializedName("BusinessDocumentProcessingResultCode")
    @Expose
    var businessDocumentProcessingResultCode: Int? = null
}
