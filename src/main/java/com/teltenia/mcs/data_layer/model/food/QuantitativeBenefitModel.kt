/*
 * Holds a quantitative benefit with the nomenclatures it may be spent on, and passes it between
 * screens as a Parcel. Both sides handle the two strings first and then the list, in the same
 * order.
 */
package com.teltenia.mcs.data_layer.model.food

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A quantitative benefit offered for an order: the benefit type and the nomenclatures it can be
 * spent on (one of them may be selected).
 */
data class QuantitativeBenefitModel(
    @Expose @SerializedName("benefitsTypeRef") val benefitsTypeRef: String? = null,
    @Expose @SerializedName("benefitsTypeName") val benefitsTypeName: String? = null,
    @Expose @SerializedName("nomenclatures") val nomenclatures: List<OrderQuantitativeNomenclatureModel>? = null
) : Parcelable {
    /**
     * createTypedArrayList builds each element with the companion creator of
     * OrderQuantitativeNomenclatureModel, which is passed here by the type's name.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(OrderQuantitativeNomenclatureModel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(benefitsTypeRef)
        parcel.writeString(benefitsTypeName)
        // writeTypedList marks a null list, so a missing list comes back as null rather than
        // empty.
        parcel.writeTypedList(nomenclatures)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuantitativeBenefitModel> {
        override fun createFromParcel(parcel: Parcel): QuantitativeBenefitModel {
            return QuantitativeBenefitModel(parcel)
        }

        override fun newArray(size: Int): Array<QuantitativeBenefitModel?> {
            return arrayOfNulls(size)
        }
    }
}
