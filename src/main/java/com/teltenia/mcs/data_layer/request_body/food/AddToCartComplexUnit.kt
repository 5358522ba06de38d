/*
 * One complex-set item in a cart request: a nomenclature reference and quantity, serialized by
 * Gson.
 */
package com.teltenia.mcs.data_layer.request_body.food

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AddToCartComplexUnit(
	@Expose @SerializedName("nomenclatureRef") val nomenclatureId: String,
	@Expose @SerializedName("quantity") val quantity: Int
)
