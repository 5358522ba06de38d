package com.teltenia.mcs.data_layer.model.food

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A place an order can be delivered to, with the times it can be delivered at.
 */
class DeliveryPointModel : Serializable {
    @Expose
    @SerializedName("id")
    var id: String? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("availableDeliveryTimes")
    var availableDeliveryTimes: List<String>? = null
}
