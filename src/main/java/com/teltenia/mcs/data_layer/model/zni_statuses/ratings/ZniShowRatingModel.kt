package com.teltenia.mcs.data_layer.model.zni_statuses.ratings

import com.teltenia.mcs.data_layer.model.zni_statuses.ZniModel

/**
 * One card of a request's ratings block: the ratings given, or a prompt to rate the request.
 */
sealed class ZniShowRatingModel {
    data class RatingValues(val ratingValues: ZniRatingValuesModel) : ZniShowRatingModel()

    /**
     * [text] tells why there is nothing to show; [statusModel] is the request the rating screen
     * opens for.
     */
    data class NotRated(val text: String, val statusModel: ZniModel) : ZniShowRatingModel()
}
