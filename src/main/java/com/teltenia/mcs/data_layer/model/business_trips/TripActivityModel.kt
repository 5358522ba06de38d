package com.teltenia.mcs.data_layer.model.business_trips

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A reference value of a business trip (activity kind, goal, status, country, city, cost type):
 * its code and display name. Countries say whether a city can be picked; cities carry a region.
 */
class TripActivityModel(
    @SerializedName("code") @Expose var code: String?,
    @SerializedName("name") @Expose var name: String?,
    @SerializedName("text") @Expose var text: String? = null,
    @SerializedName("region") @Expose var region: String? = null,
    @SerializedName("canSelectCity") @Expose var canSelectCity: Boolean? = null
) : Serializable {

    override fun toString(): String {
        return "TripActivityModel(code=$code, name=$name, text=$text, region=$region, canSelectCity=$canSelectCity)"
    }
}
