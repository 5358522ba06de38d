/*
 * Serializable body carrying one string id under "id"; the id is an empty string until it is
 * assigned.
 */
package com.teltenia.mcs.data_layer.request_body.push

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PushDataRequest: Serializable {
    @SerializedName(value = "id")
    @Expose
    var id: String = ""
}
