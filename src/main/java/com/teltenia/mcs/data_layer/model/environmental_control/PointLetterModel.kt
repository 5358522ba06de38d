/*
 * Holds a point letter and whether it has violation types, both nullable, read by Gson from the
 * "letter" and "hasViolationTypes" keys.
 */
package com.teltenia.mcs.data_layer.model.environmental_control

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PointLetterModel (
    @Expose
    @SerializedName("letter") val letter: String? = null,
    @Expose
    @SerializedName("hasViolationTypes") val hasViolationTypes: Boolean? = null
)
