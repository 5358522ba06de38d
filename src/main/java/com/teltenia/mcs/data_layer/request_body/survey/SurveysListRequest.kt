/*
 * Gson request body for a paged list call; "page" starts at 1.
 */
package com.teltenia.mcs.data_layer.request_body.survey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SurveysListRequest {
    @SerializedName(value = "page")
    @Expose
    var page:Int? = 1
}
