/*
 * Reads a string result and reports success only when it is exactly ok.
 */
package com.teltenia.mcs.data_layer.response_body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ResultResponse {

    @SerializedName(RESULT)
    @Expose
    var result: String? = null
    /**
     * Case-sensitive and null-safe: "ok" gives true, while "OK" or a missing result gives false.
     */
    val isOk: Boolean
        get() =
            result.equals(OK)

    companion object {
        const val RESULT = "result"
        const val OK = "ok"
    }
}
