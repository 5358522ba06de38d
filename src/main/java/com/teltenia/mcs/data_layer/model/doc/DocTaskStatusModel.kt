/*
 * Carries a task's signed and viewed flags, which Gson maps from the capitalized JSON keys, and
 * parcels each flag as one byte.
 */
package com.teltenia.mcs.data_layer.model.doc

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DocTaskStatusModel(
    @SerializedName("Signed") @Expose
    val signed: Boolean,
    @SerializedName("Viewed") @Expose
    val viewed: Boolean,
) : Parcelable {
    /**
     * Any nonzero byte reads as true, and signed is read before viewed, matching the write order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A Parcel here stores each Boolean as 1 or 0.
        parcel.writeByte(if (signed) 1 else 0)
        parcel.writeByte(if (viewed) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DocTaskStatusModel> {
        override fun createFromParcel(parcel: Parcel): DocTaskStatusModel {
            return DocTaskStatusModel(parcel)
        }

        override fun newArray(size: Int): Array<DocTaskStatusModel?> {
            return arrayOfNulls(size)
        }
    }
}
