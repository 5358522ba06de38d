package com.teltenia.mcs.data_layer.response_body.staff_availability

import com.google.gson.annotations.Expose

import java.io.Serializable

/**
 * An employee status: its display name and its type key. As in Statuses, the JSON keys are the
 * property names.
 */
class Status : Serializable {

    @Expose
    var name: String? = null

    @Expose
    var type: String? = null
}
