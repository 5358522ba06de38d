/*
 * Gson request body with three integer ratings (time, quality, cost) and a user role.
 */
package com.teltenia.mcs.data_layer.request_body.zni_statuses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ZniRatingModel (
    @Expose @SerializedName("timeAssessment") val timeRating: Int,
    @Expose @SerializedName("qualityAssessment") val qualityRating: Int,
    @Expose @SerializedName("costAssessment") val costRating: Int,
    @Expose @SerializedName("userRole") val role: String
)
