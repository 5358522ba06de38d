/*
 * Parcelable contact with an id and a name that Gson reads from JSON; both default to null and
 * travel through a Parcel as two strings.
 */
package com.teltenia.mcs.data_layer.model.doc

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A person on a document task: its initiator or an approver.
 */
data class DocTaskContactModel(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("name") val name: String? = null
) : Parcelable {
    /**
     * Has to read id, then name, matching writeToParcel; a null string is written and read back as
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR, as the Parcelable contract requires for rebuilding
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<DocTaskContactModel> {
        override fun createFromParcel(parcel: Parcel): DocTaskContactModel {
            return DocTaskContactModel(parcel)
        }

        override fun newArray(size: Int): Array<DocTaskContactModel?> {
            return arrayOfNulls(size)
        }
    }
}
