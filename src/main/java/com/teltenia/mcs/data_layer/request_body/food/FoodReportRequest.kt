/*
 * Gson request for a food report for a year and month, optionally sent to an email, and Parcelable
 * so it can cross Android components. createFromParcel reads year, month and email in the same
 * order that writeToParcel writes them.
 */
package com.teltenia.mcs.data_layer.request_body.food

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FoodReportRequest(
	@Expose
	@SerializedName("year")
	val year: Int,

	@Expose
	@SerializedName("month")
	val month: String,

	@Expose
	@SerializedName("email")
	val email: String? = null

) : Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(year)
		parcel.writeString(month)
		parcel.writeString(email)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<FoodReportRequest> {
		override fun createFromParcel(parcel: Parcel): FoodReportRequest {
			return FoodReportRequest(
				parcel.readInt(),
				parcel.readString() ?: "",
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<FoodReportRequest?> {
			return arrayOfNulls(size)
		}
	}
}
