/*
 * Holds a login and full name that Gson fills from the JSON keys of the same names, and that
 * Android can pass between components inside a Parcel.
 */
package com.teltenia.mcs.data_layer.model.zni_statuses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A person in a role on a request (author, assignee, ...).
 */
data class ZniRoleModel(
    @Expose @SerializedName("login") val login: String? = null,
    @Expose @SerializedName("fullName") val fullName: String? = null
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes, login then fullName; if only one side changed its
     * order, each value would land in the other field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(login)
        parcel.writeString(fullName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZniRoleModel> {
        override fun createFromParcel(parcel: Parcel): ZniRoleModel {
            return ZniRoleModel(parcel)
        }

        override fun newArray(size: Int): Array<ZniRoleModel?> {
            return arrayOfNulls(size)
        }
    }
}
