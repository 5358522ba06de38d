/*
 * Carries a canteen support contact from the server's JSON to screens that receive it through a
 * Parcel. The Parcel constructor reads name, type and value in the same order writeToParcel writes
 * them, so the two must change together. The type travels as its enum name.
 */
package com.teltenia.mcs.data_layer.model.food

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A support contact of the canteen service: its name, kind (phone, e-mail, ...) and value.
 */
data class FoodContactModel(
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("type") val type: Type? = null,
    @Expose @SerializedName("value") val value: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()?.let { Type.valueOf(it) },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // A null type is written as a null string, which the constructor turns back into null
        // without calling valueOf.
        parcel.writeString(type?.name)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A kind the app doesn't know is read as null.
     */
    enum class Type {
        PHONE,
        EMAIL
    }

    companion object CREATOR : Parcelable.Creator<FoodContactModel> {
        override fun createFromParcel(parcel: Parcel): FoodContactModel {
            return FoodContactModel(parcel)
        }

        override fun newArray(size: Int): Array<FoodContactModel?> {
            return arrayOfNulls(size)
        }
    }
}
