/*
 * Holds an optional email, phone and monthly-report setting for a food profile change. Gson
 * serializes it to JSON, and it is Parcelable so it can pass between Android components. The
 * private parcel constructor must read the fields in the same order that writeToParcel writes
 * them.
 */
package com.teltenia.mcs.data_layer.request_body.food

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FoodProfileDetailsChangeRequest(
	@Expose
	@SerializedName("email")
	val email: String? = null,

	@Expose
	@SerializedName("phone")
	val phone: String? = null,

	@Expose
	@SerializedName("receiveMonthlyReports")
	val receiveMonthlyReports: Boolean? = null

) : Parcelable {
	private constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readValue(Boolean::class.java.classLoader) as? Boolean
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(email)
		parcel.writeString(phone)
		// writeValue is used instead of a plain boolean write so that a null setting survives the
		// parcel round trip.
		parcel.writeValue(receiveMonthlyReports)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<FoodProfileDetailsChangeRequest> {
		override fun createFromParcel(parcel: Parcel): FoodProfileDetailsChangeRequest {
			return FoodProfileDetailsChangeRequest(parcel)
		}

		override fun newArray(size: Int): Array<FoodProfileDetailsChangeRequest?> {
			return arrayOfNulls(size)
		}
	}
}
