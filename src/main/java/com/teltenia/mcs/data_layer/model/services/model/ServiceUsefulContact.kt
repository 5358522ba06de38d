/*
 * Holds one contact entry and passes it between Android components through a Parcel. The Parcel
 * constructor must read the fields in exactly the order writeToParcel writes them. getImageUrl
 * builds the full image address from whichever path matches the theme.
 */
package com.teltenia.mcs.data_layer.model.services.model

import android.os.Parcel
import android.os.Parcelable

data class ServiceUsefulContact(
    val id: Int,
    val sort: Int,
    val name: String,
    val phoneNumber: String,
    val image: String?,
    val imageDark: String?,
    val isVisible: Boolean
) : Parcelable {

    /**
     * Reads fields in writeToParcel's order. A null name or phoneNumber in the parcel throws here
     * because of the non-null assertions. Any non-zero byte becomes true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(sort)
        parcel.writeString(name)
        parcel.writeString(phoneNumber)
        parcel.writeString(image)
        parcel.writeString(imageDark)
        parcel.writeByte(if (isVisible) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServiceUsefulContact> {
        override fun createFromParcel(parcel: Parcel): ServiceUsefulContact {
            return ServiceUsefulContact(parcel)
        }

        override fun newArray(size: Int): Array<ServiceUsefulContact?> {
            return arrayOfNulls(size)
        }
    }

    fun getImageUrl(isDarkTheme: Boolean): String? {
        // The dark theme uses only the dark image, with no fallback to the light one
        val imagePath = if (isDarkTheme) imageDark else image
        // Null and empty paths both give null. For example, imageDark "" with isDarkTheme true
        // returns null, even when image is set.
        if (!imagePath.isNullOrEmpty()) {
            return StringBuilder("https://portal.example/resources/v2/").apply {
                append(imagePath)
            }.toString()
        }
        return null
    }
}
