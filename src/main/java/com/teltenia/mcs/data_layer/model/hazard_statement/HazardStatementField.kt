/*
 * A Parcelable subclass of HazardInnerDataItem that adds no fields, so its parcel round trip
 * writes nothing and the creator builds a fresh instance.
 */
package com.teltenia.mcs.data_layer.model.hazard_statement

import android.os.Parcel
import android.os.Parcelable

class HazardStatementField : HazardInnerDataItem() {

    override fun describeContents(): Int {
        return 0
    }

    // No own state to write
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    companion object {
        const val TABLE_NAME = "hazardRiskCategories"

        @JvmField
        val CREATOR: Parcelable.Creator<HazardStatementField> = object : Parcelable.Creator<HazardStatementField> {
            override fun createFromParcel(parcel: Parcel): HazardStatementField {
                // Reads nothing, matching the empty writeToParcel, which does not call the
                // parent's writeToParcel, so the result is always a default-constructed object.
                return HazardStatementField()
            }

            override fun newArray(size: Int): Array<HazardStatementField?> {
                return arrayOfNulls(size)
            }
        }
    }
}
