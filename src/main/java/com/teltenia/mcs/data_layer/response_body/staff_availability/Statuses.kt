/*
 * Holds presence and absence lists, read from JSON keys named exactly as the properties.
 */
package com.teltenia.mcs.data_layer.response_body.staff_availability

import com.google.gson.annotations.Expose
import java.io.Serializable

class Statuses : Serializable {

    @Expose
    var presence: List<Status> = emptyList()

    @Expose
    var absence: List<Status> = emptyList()
}
