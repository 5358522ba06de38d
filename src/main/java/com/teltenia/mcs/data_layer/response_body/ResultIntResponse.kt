/*
 * Reads a single integer result field, which is null when the key is absent.
 */
package com.teltenia.mcs.data_layer.response_body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ResultIntResponse {

    companion object {
        /**
         * Also used as the JSON key below.
         */
        const val RESULT = "result"
    }

    @SerializedName(RESULT)
    @Expose
    val result: Int? = null
}
