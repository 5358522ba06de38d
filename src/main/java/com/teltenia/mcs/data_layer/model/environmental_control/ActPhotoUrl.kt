/*
 * Holds the name, type and original and thumbnail URLs of a photo attached to an act, read by Gson
 * and passed between Android components as a Parcelable. The secondary constructor and
 * writeToParcel must keep the same field order.
 */
package com.teltenia.mcs.data_layer.model.environmental_control

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ActPhotoUrl(
    @Expose
    @SerializedName("name")
    val name: String? = null,
    @Expose
    @SerializedName("type")
    val type: Int? = null,
    @Expose
    @SerializedName("originalUrl")
    val originalUrl: String? = null,
    @Expose
    @SerializedName("thumbUrl")
    val thumbUrl: String? = null,
) : Parcelable {

    /**
     * Reads name, type, originalUrl and thumbUrl in exactly the order writeToParcel writes them; a
     * null type comes back as null through readValue.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString()
    )

    /**
     * type goes through writeValue rather than writeInt, because writeInt cannot store a null Int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeValue(type)
        parcel.writeString(originalUrl)
        parcel.writeString(thumbUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActPhotoUrl> {
        override fun createFromParcel(parcel: Parcel): ActPhotoUrl {
            return ActPhotoUrl(parcel)
        }

        override fun newArray(size: Int): Array<ActPhotoUrl?> {
            return arrayOfNulls(size)
        }
    }


}
