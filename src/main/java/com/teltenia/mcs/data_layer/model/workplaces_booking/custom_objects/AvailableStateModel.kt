/*
 * Holds one named state of a custom object, filled by Gson from JSON through the serialized names,
 * and lets it be passed in a Parcel. The creator rebuilds it by reading the fields in the same
 * order that writeToParcel writes them.
 */
package com.teltenia.mcs.data_layer.model.workplaces_booking.custom_objects

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AvailableStateModel(

	@Expose
	@SerializedName("customObjectId")
	val customObjectId: Int? = null,

	@Expose
	@SerializedName("imageUrl")
	val imageUrl: String? = null,

	@Expose
	@SerializedName("name")
	val name: String? = null,

	@Expose
	@SerializedName("id")
	val id: Int? = null

) : Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<AvailableStateModel> = object : Parcelable.Creator<AvailableStateModel> {
			override fun createFromParcel(parcel: Parcel): AvailableStateModel {
				// Reads customObjectId, imageUrl, name and id in write order; writeValue stores a
				// null Int as null, so the safe cast gives null instead of failing.
				return AvailableStateModel(
					parcel.readValue(Int::class.java.classLoader) as? Int,
					parcel.readString(),
					parcel.readString(),
					parcel.readValue(Int::class.java.classLoader) as? Int
				)
			}

			override fun newArray(size: Int): Array<AvailableStateModel?> {
				return arrayOfNulls(size)
			}
		}
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeValue(customObjectId)
		parcel.writeString(imageUrl)
		parcel.writeString(name)
		parcel.writeValue(id)
	}

	override fun describeContents(): Int = 0
}
