/*
 * Maps uid, serviceCode and isAllowed from JSON; all three are nullable, so a missing key leaves
 * null rather than false.
 */
package com.teltenia.mcs.data_layer.response_body.push

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ServicePushOptionResponseBody : Serializable {

    @Expose
    @SerializedName("uid")
    val uid: String? = null

    @Expose
    @SerializedName("serviceCode")
    val serviceCode: String? = null

    @Expose
    @SerializedName("isAllowed")
    val isAllowed: Boolean? = null
}
