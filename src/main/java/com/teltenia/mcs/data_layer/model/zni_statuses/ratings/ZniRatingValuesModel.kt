package com.teltenia.mcs.data_layer.model.zni_statuses.ratings

/**
 * The three ratings given to a finished request; a rating not given is null.
 */
data class ZniRatingValuesModel(
    val timeRating: Float?,
    val qualityRating: Float?,
    val costRating: Float?
)
