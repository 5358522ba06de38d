/*
 * Wraps one nullable string, which Gson reads from the "dummyData" key, and makes it parcelable.
 * The parcel constructor reads back exactly the one string that writeToParcel writes.
 */
package com.teltenia.mcs.data_layer.model.food

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FoodReportModel(
    @Expose
    @SerializedName("dummyData")
    val dummyData: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()) {
    }

    /**
     * A null dummyData is written as a null string and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dummyData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FoodReportModel> {
        override fun createFromParcel(parcel: Parcel): FoodReportModel {
            return FoodReportModel(parcel)
        }

        override fun newArray(size: Int): Array<FoodReportModel?> {
            return arrayOfNulls(size)
        }
    }
}
