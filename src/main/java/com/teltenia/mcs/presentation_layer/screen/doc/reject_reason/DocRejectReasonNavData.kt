/*
 * Carries the work, sub-work and task ids plus the disposition code and action between screens as
 * a Parcelable, and its constructor and writeToParcel must handle the fields in the same order.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.reject_reason

import android.os.Parcel
import android.os.Parcelable

data class DocRejectReasonNavData(
    val workId: Int,
    val subWorkId: Int,
    val taskId: Int,
    val dispositionCode: String,
    val dispositionAction: String
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them, and a null string read back becomes
     * an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(workId)
        parcel.writeInt(subWorkId)
        parcel.writeInt(taskId)
        parcel.writeString(dispositionCode)
        parcel.writeString(dispositionAction)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DocRejectReasonNavData> {
        override fun createFromParcel(parcel: Parcel): DocRejectReasonNavData {
            return DocRejectReasonNavData(parcel)
        }

        override fun newArray(size: Int): Array<DocRejectReasonNavData?> {
            return arrayOfNulls(size)
        }
    }
}
