/*
 * Wraps one id, which may be null, that Gson writes under the key "id".
 */
package com.teltenia.mcs.data_layer.request_body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class IdRequest {
    @SerializedName("id")
    @Expose
    private val id: String?

    constructor(id: String?) {
        this.id = id
    }
}
