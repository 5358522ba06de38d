package com.teltenia.mcs.data_layer.model.zni_statuses.ratings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.model.zni_statuses.ZniModel

/**
 * The reply to a rating: the rated requests as they are after it.
 */
class ZniResponseRatingModel {
    @Expose
    @SerializedName("ratingModel")
    var ratingModel: List<RatedZni>? = null

    class RatedZni(
        @Expose
        @SerializedName("zniModel")
        val zniModel: ZniModel
    )
}
