/*
 * Serializable body carrying one immutable boolean under "isAllowed".
 */
package com.teltenia.mcs.data_layer.request_body.push

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ChangeServiceOptionRequest(
        @SerializedName("isAllowed")
        @Expose
        val isAllowed: Boolean
) : Serializable
