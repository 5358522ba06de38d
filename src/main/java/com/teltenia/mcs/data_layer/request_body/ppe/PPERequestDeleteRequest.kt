/*
 * Gson request body holding a single id under the JSON key "id"; the id starts at 1 unless a
 * caller sets it.
 */
package com.teltenia.mcs.data_layer.request_body.ppe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PPERequestDeleteRequest {

    @SerializedName(value = "id")
    @Expose
    var id: Long? = 1
}
