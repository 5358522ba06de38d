/*
 * Bundles three workflow-related integer ids so they travel through a Parcel as one value.
 */
package com.teltenia.mcs.data_layer.model.doc

import android.os.Parcel
import android.os.Parcelable

data class DocTaskConfig(
    val workflowId: Int,
    val workflowSubworkflowId: Int,
    val workflowSubworkflowTaskId: Int,
) : Parcelable {

    /**
     * Write order must match the readInt order in createFromParcel, because a Parcel stores values
     * by position, not by name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(workflowId)
        parcel.writeInt(workflowSubworkflowId)
        parcel.writeInt(workflowSubworkflowTaskId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DocTaskConfig> {
        override fun createFromParcel(parcel: Parcel): DocTaskConfig {
            // Ints are read back in the order they were written.
            return DocTaskConfig(parcel.readInt(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<DocTaskConfig?> {
            return arrayOfNulls(size)
        }
    }
}
