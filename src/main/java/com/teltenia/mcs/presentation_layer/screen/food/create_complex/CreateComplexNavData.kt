/*
 * Carries a selected complex and its context, made up of the date, division, meal, nomenclature, a
 * load flag and an optional cart id, between screens as a Parcelable. writeToParcel and the Parcel
 * constructor read and write the fields in the same order, so adding or moving a field needs the
 * same change in both places.
 */
package com.teltenia.mcs.presentation_layer.screen.food.create_complex

import android.os.Parcel
import android.os.Parcelable
import com.teltenia.mcs.data_layer.model.food.FoodMenuComplexModel

data class CreateComplexNavData(
    val complex: FoodMenuComplexModel,
    val date: String,
    val divisionRef: String,
    val mealId: String,
    val nomenclatureRef: String,
    val loadData: Boolean = false,
    val cartId: String? = null
) : Parcelable {

    // Missing values fall back to an empty complex and empty strings
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<FoodMenuComplexModel>(FoodMenuComplexModel::class.java.classLoader)
            ?: FoodMenuComplexModel(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt() != 0,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(complex, flags)
        parcel.writeString(date)
        parcel.writeString(divisionRef)
        parcel.writeString(mealId)
        parcel.writeString(nomenclatureRef)
        // Parcel has no boolean writer used here, so the flag is stored as 1 or 0 and read back
        // with != 0; for example, true becomes 1 and then true again.
        parcel.writeInt(if (loadData) 1 else 0)
        // cartId may be null; writeString accepts null and readString returns it unchanged, so
        // unlike the other strings it gets no empty fallback.
        parcel.writeString(cartId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CreateComplexNavData> {
        override fun createFromParcel(parcel: Parcel): CreateComplexNavData {
            return CreateComplexNavData(parcel)
        }

        override fun newArray(size: Int): Array<CreateComplexNavData?> {
            // This is used by the platform to build typed arrays of this class.
            return arrayOfNulls(size)
        }
    }
}
