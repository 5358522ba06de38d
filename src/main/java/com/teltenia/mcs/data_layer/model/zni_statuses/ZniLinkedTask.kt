/*
 * Holds one linked task that Gson fills from the JSON keys id, code, fields and urlInBrowser, and
 * lets Android pass it between components as a Parcelable. The parcel constructor must read values
 * in the same order writeToParcel writes them: id, code, the nested fields model, then url.
 */
package com.teltenia.mcs.data_layer.model.zni_statuses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ZniLinkedTask(
    @SerializedName("id")
    @Expose
    val id: String?,

    @SerializedName("code")
    @Expose
    val code: String?,

    @SerializedName("fields")
    @Expose
    val fields: ZniLinkedTasksFieldsModel?,

    @SerializedName("urlInBrowser")
    @Expose
    val url: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(ZniLinkedTasksFieldsModel::class.java.classLoader),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(code)
        // fields may be null; the parcel constructor rebuilds it with readParcelable, using the
        // nested class's own class loader.
        parcel.writeParcelable(fields, flags)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives Android the static creator field that it looks up when it
     * unparcels this class.
     */
    companion object CREATOR : Parcelable.Creator<ZniLinkedTask> {
        override fun createFromParcel(parcel: Parcel): ZniLinkedTask {
            return ZniLinkedTask(parcel)
        }

        override fun newArray(size: Int): Array<ZniLinkedTask?> {
            return arrayOfNulls(size)
        }
    }
}
