/*
 * Gson maps one address record onto these fields, with the nested city object read as a
 * CertificateCityModel. @Expose lets a Gson instance that only accepts annotated fields read each
 * value.
 */
package com.teltenia.mcs.data_layer.model.certificates.address

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so missing keys stay null, and kinds keeps its elements as raw Any?
 * values.
 */
data class CertificateAddressModel(
	@Expose @SerializedName("code")      val code: String?,
	@Expose @SerializedName("short")     val _short: String?,
	@Expose @SerializedName("full")      val full: String?,
	@Expose @SerializedName("city")      val city: CertificateCityModel?,
	@Expose @SerializedName("_id")       val id: String?,
	@Expose @SerializedName("kinds")     val kinds: List<Any?>?,
	@Expose @SerializedName("order")     val order: Int?,
	@Expose @SerializedName("_type")     val type: String?,
	@Expose @SerializedName("dateCreate") val dateCreate: String?,
	@Expose @SerializedName("dateUpdate") val dateUpdate: String?,
	@Expose @SerializedName("isDeleted") val isDeleted: Boolean?
)
