/*
 * Gson request body that adds a quantity of one nomenclature item from a division to the cart.
 */
package com.teltenia.mcs.data_layer.request_body.food

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AddToCartRequestBody(
	@Expose @SerializedName("divisionRef") val divisionId: String,
	@Expose @SerializedName("nomenclatureRef") val nomenclatureId: String,
	@Expose @SerializedName("quantity") val quantity: Int,
	@Expose @SerializedName("cartComplexSetItems") val items: List<AddToCartComplexUnit>? = null
)
