/*
 * Holds one Gson-read cost entry pairing a TripActivityModel type with an integer value. Either
 * property stays null when its key is absent.
 */
package com.teltenia.mcs.data_layer.model.business_trips

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TripCostModel(
    @SerializedName("type") @Expose var type: TripActivityModel?,
    @SerializedName("value") @Expose var value: Int?
) : Serializable {

    override fun toString(): String {
        return "TripCostModel(type=$type, value=$value)"
    }
}
