/*
 * Carries the identifiers and labels needed to add a comment to a task. It is packed into a Parcel
 * so it can be passed between Android components. The comment text itself is kept apart, as a
 * mutable property.
 */
package com.teltenia.mcs.data_layer.model.doc.details

import android.os.Parcel
import android.os.Parcelable

data class AddCommentConfig(
    val taskId: Int,
    val workId: Int,
    val subWorkId: Int,
    val disposition: String,
    val name: String,
    val title: String,
): Parcelable {

    /**
     * Starts empty and is not written to the Parcel, so an instance recreated from a Parcel always
     * has an empty comment.
     */
    var comment = ""

    companion object CREATOR : Parcelable.Creator<AddCommentConfig> {
        /**
         * Reads values in exactly the order writeToParcel writes them: workId, subWorkId, taskId,
         * then the three strings. Named arguments map them back correctly even though the
         * constructor lists them in a different order.
         */
        override fun createFromParcel(parcel: Parcel): AddCommentConfig {
            val workId = parcel.readInt()
            val subWorkId = parcel.readInt()
            val taskId = parcel.readInt()
            // A null string read back becomes empty, so the non-null properties always get a
            // value.
            val disposition = parcel.readString() ?: ""
            val name = parcel.readString() ?: ""
            val title = parcel.readString() ?: ""
            return AddCommentConfig(
                workId = workId,
                subWorkId = subWorkId,
                taskId = taskId,
                disposition = disposition,
                name = name,
                title = title
            )
        }

        override fun newArray(size: Int): Array<AddCommentConfig?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Parcel values are read back by position, so any change to this order must be made in
     * createFromParcel as well.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(workId)
        parcel.writeInt(subWorkId)
        parcel.writeInt(taskId)
        parcel.writeString(disposition)
        parcel.writeString(name)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }
}
