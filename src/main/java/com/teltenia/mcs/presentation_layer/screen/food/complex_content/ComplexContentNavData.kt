/*
 * Carries the four strings that identify which complex is shown: date, division, meal and
 * nomenclature. It travels in the fragment's arguments bundle and is handed to the presenter
 * together with the complex. The values are written and read in the same fixed order; changing the
 * order on only one side would put the values in the wrong fields.
 */
package com.teltenia.mcs.presentation_layer.screen.food.complex_content

import android.os.Parcel
import android.os.Parcelable

data class ComplexContentNavData(
    val date: String,
    val divisionRef: String,
    val mealId: String,
    val nomenclatureRef: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(date)
            writeString(divisionRef)
            writeString(mealId)
            writeString(nomenclatureRef)
        }
    }

    override fun describeContents(): Int {
        // Zero means the parcel holds no file descriptors.
        return 0
    }

    /**
     * Android locates this object through the CREATOR name when it rebuilds the instance from a
     * parcel.
     */
    companion object CREATOR : Parcelable.Creator<ComplexContentNavData> {
        override fun createFromParcel(parcel: Parcel): ComplexContentNavData {
            return ComplexContentNavData(parcel)
        }

        override fun newArray(size: Int): Array<ComplexContentNavData?> {
            return arrayOfNulls(size)
        }
    }
}
