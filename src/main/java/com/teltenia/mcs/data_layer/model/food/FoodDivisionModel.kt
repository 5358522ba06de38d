package com.teltenia.mcs.data_layer.model.food

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A canteen (division) orders can be placed in.
 */
class FoodDivisionModel : Serializable {
    @Expose
    @SerializedName("id")
    var id: String? = null

    @Expose
    @SerializedName("name")
    var name: String? = null
}
