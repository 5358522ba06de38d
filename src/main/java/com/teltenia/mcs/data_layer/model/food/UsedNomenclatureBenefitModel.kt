/*
 * Names a nomenclature a benefit is spent on by its reference, and carries it as a Parcel that
 * holds only that string, which may be null.
 */
package com.teltenia.mcs.data_layer.model.food

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Serialized to JSON as nomenclatureRef; the private Parcel constructor is reached only through
 * CREATOR, which rebuilds an instance from a Parcel.
 */
data class UsedNomenclatureBenefitModel(
    @Expose
    @SerializedName("nomenclatureRef")
    val nomenclatureRef: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<UsedNomenclatureBenefitModel> {
        override fun createFromParcel(parcel: Parcel): UsedNomenclatureBenefitModel {
            return UsedNomenclatureBenefitModel(parcel)
        }

        override fun newArray(size: Int): Array<UsedNomenclatureBenefitModel?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nomenclatureRef)
    }

    override fun describeContents(): Int {
        return 0
    }
}
