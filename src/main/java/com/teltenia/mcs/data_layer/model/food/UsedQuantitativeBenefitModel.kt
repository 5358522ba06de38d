/*
 * Pairs a benefit type reference with a list of nomenclature benefit entries. Gson fills both from
 * JSON, and the object travels between Android components as a Parcelable. writeToParcel and the
 * private parcel constructor must use the same order: the string first, then the typed list.
 */
package com.teltenia.mcs.data_layer.model.food

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UsedQuantitativeBenefitModel(
    @Expose
    @SerializedName("benefitsTypeRef")
    val benefitsTypeRef: String,

    @Expose
    @SerializedName("nomenclatureBenefits")
    val nomenclatureBenefits: List<UsedNomenclatureBenefitModel>
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<UsedQuantitativeBenefitModel> {
        override fun createFromParcel(parcel: Parcel): UsedQuantitativeBenefitModel {
            return UsedQuantitativeBenefitModel(parcel)
        }

        override fun newArray(size: Int): Array<UsedQuantitativeBenefitModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The string is forced non-null with !! to fit the non-null property, and a null list read
     * from the parcel becomes an empty list.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.createTypedArrayList(UsedNomenclatureBenefitModel) ?: emptyList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(benefitsTypeRef)
        parcel.writeTypedList(nomenclatureBenefits)
    }

    override fun describeContents(): Int {
        return 0
    }
}
