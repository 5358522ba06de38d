/*
 * Holds one document task that Gson fills from the annotated JSON keys, and lets it pass between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor work as a pair and
 * must keep the same field order. The nested contact and status objects use their own Parcelable
 * code.
 */
package com.teltenia.mcs.data_layer.model.doc

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DocTaskModel(
    @SerializedName("initiator")
    @Expose
    val initiator: DocTaskContactModel,
    @SerializedName("approvers")
    @Expose
    val approvers: List<DocTaskContactModel>,
    @SerializedName("content")
    @Expose
    val content: String,
    @SerializedName("date")
    @Expose
    val date: String,
    @SerializedName("id")
    @Expose
    val id: Long,
    @SerializedName("name")
    @Expose
    val name: String,
    @SerializedName("status")
    @Expose
    val status: DocTaskStatusModel,
): Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later value. Each !! throws if a string or nested object reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(DocTaskContactModel::class.java.classLoader)!!,
        mutableListOf<DocTaskContactModel>().also {
            // Fills the fresh list in place from what writeTypedList wrote.
            parcel.readTypedList(it, DocTaskContactModel.CREATOR)
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readParcelable(DocTaskStatusModel::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(initiator, flags)
        parcel.writeTypedList(approvers)
        parcel.writeString(content)
        parcel.writeString(date)
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeParcelable(status, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DocTaskModel> {
        override fun createFromParcel(parcel: Parcel): DocTaskModel {
            return DocTaskModel(parcel)
        }

        override fun newArray(size: Int): Array<DocTaskModel?> {
            return arrayOfNulls(size)
        }
    }
}
