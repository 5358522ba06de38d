/*
 * Names a benefit type used for an order by its reference, and carries it as a Parcel that holds
 * only that string.
 */
package com.teltenia.mcs.data_layer.model.food

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Other code builds an instance from the reference alone; the Parcel constructor is private and is
 * reached only through CREATOR.
 */
data class UsedBenefitModel(
    @Expose
    @SerializedName("benefitTypeRef")
    val benefitTypeRef: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<UsedBenefitModel> {
        override fun createFromParcel(parcel: Parcel): UsedBenefitModel {
            return UsedBenefitModel(parcel)
        }

        override fun newArray(size: Int): Array<UsedBenefitModel?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(benefitTypeRef)
    }

    override fun describeContents(): Int {
        return 0
    }
}
