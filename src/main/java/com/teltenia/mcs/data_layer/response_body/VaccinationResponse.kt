/*
 * Describes the JSON envelope for vaccination data, an items list with items_count. The single
 * subclass Response fixes T so Gson can type the elements.
 */
package com.teltenia.mcs.data_layer.response_body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.model.vaccination.VaccinationResponseModel

sealed class VaccinationResponse<T> {

    @SerializedName("items")
    @Expose
    var items: List<T>? = null

    @SerializedName("items_count")@Expose var itemsCount: Int? = null

    class Response : VaccinationResponse<VaccinationResponseModel>()

}
