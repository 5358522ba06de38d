/*
 * Holds a city's code and name as Gson reads them from nested address JSON.
 */
package com.teltenia.mcs.data_layer.model.certificates.address

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CertificateCityModel(
	@Expose @SerializedName("code") val code: String?,
	@Expose @SerializedName("name") val name: String?,
)
