/*
 * Describes one additional certificate field, which Gson fills from JSON and which passes between
 * Android components as a Parcelable. The parcel constructor and writeToParcel must keep the same
 * field order, because a Parcel returns values by position. fieldType turns the raw type string
 * into the Type enum whenever it is read.
 */
package com.teltenia.mcs.data_layer.model.certificates.types

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.model.FileModel
import com.teltenia.mcs.data_layer.model.certificates.CertificateActivityModel
import java.util.Locale

data class CertificateAdditionalModel(
	@Expose @SerializedName("code")
	val code: String? = null,
	@Expose @SerializedName("name")
	val name: String? = null,
	@Expose @SerializedName("type")
	val type: String? = null,
	@Expose @SerializedName("file")
	val file: FileModel? = null,
	@Expose @SerializedName("isRequired")
	val isRequired: Boolean? = null,
	@Expose @SerializedName("value")
	val value: String? = null,
	@Expose @SerializedName("related")
	val related: CertificateRelatedModel? = null,
	@Expose @SerializedName("items")
	val items: List<CertificateActivityModel>? = null
) : Parcelable{
	/**
	 * Reads in the same order that writeToParcel writes. If the value read for isRequired is not a
	 * Boolean, the as? cast gives null.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readParcelable(FileModel::class.java.classLoader),
		parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
		parcel.readString(),
		parcel.readParcelable(CertificateRelatedModel::class.java.classLoader),
		parcel.createTypedArrayList(CertificateActivityModel.CREATOR)
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(code)
		parcel.writeString(name)
		parcel.writeString(type)
		parcel.writeParcelable(file, flags)
		// writeValue is used so that a null isRequired stays distinct from false.
		parcel.writeValue(isRequired)
		parcel.writeString(value)
		parcel.writeParcelable(related, flags)
		parcel.writeTypedList(items)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Android looks up this companion by the name CREATOR to rebuild instances from a Parcel.
	 */
	companion object CREATOR : Parcelable.Creator<CertificateAdditionalModel> {
		override fun createFromParcel(parcel: Parcel): CertificateAdditionalModel {
			return CertificateAdditionalModel(parcel)
		}

		override fun newArray(size: Int): Array<CertificateAdditionalModel?> {
			return arrayOfNulls(size)
		}
	}

	enum class Type {
		SELECT, CHECKBOX, TEXT, TEXTAREA, INTEGER, DATE, NONE, FILE;
		companion object {
			fun getByTypeStr(type: String?): Type{
				// Matching ignores case, so "Date" gives DATE. A null or unknown string, such as
				// "radio", gives NONE.
				return when(type?.lowercase(Locale.getDefault())) {
					"select" -> SELECT
					"checkbox" -> CHECKBOX
					"text" -> TEXT
					"textarea" -> TEXTAREA
					"integer" -> INTEGER
					"date" -> DATE
					"file" -> FILE
					else -> NONE
				}
			}
		}
	}
	/**
	 * Has no backing field, so neither Gson nor the parcel stores it.
	 */
	val fieldType: Type get() = Type.getByTypeStr(type)
}
