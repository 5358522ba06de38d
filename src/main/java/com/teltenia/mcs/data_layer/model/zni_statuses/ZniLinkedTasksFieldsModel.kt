/*
 * Holds a linked task's title, type and status, each as a raw id plus a display name, and parcels
 * all five as strings. writeToParcel and the parcel constructor must keep the same order: title,
 * typeId, type, statusId, status. The two computed properties turn the raw ids into enum values on
 * every read and are not written to the parcel.
 */
package com.teltenia.mcs.data_layer.model.zni_statuses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.enums.zni.ZniStatus
import com.teltenia.mcs.data_layer.enums.zni.ZniType

data class ZniLinkedTasksFieldsModel(
    @SerializedName("title")
    @Expose
    val title: String?,

    @SerializedName("typeId")
    @Expose
    val typeId: String?,

    @SerializedName("typeName")
    @Expose
    val type: String?,

    @SerializedName("statusId")
    @Expose
    val statusId: String?,

    @SerializedName("statusName")
    @Expose
    val status: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(typeId)
        parcel.writeString(type)
        parcel.writeString(statusId)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This is recomputed from statusId on each access, and statusId may be null; the id-to-value
     * mapping is in ZniStatus.
     */
    val statusType: ZniStatus
        get() = ZniStatus.fromServerValue(statusId)

    /**
     * This is nullable, unlike statusType, because getTypeById returns ZniType?; it is also
     * derived on each access.
     */
    val zniType: ZniType?
        get() = ZniType.getTypeById(typeId)

    companion object CREATOR : Parcelable.Creator<ZniLinkedTasksFieldsModel> {
        override fun createFromParcel(parcel: Parcel): ZniLinkedTasksFieldsModel {
            return ZniLinkedTasksFieldsModel(parcel)
        }

        override fun newArray(size: Int): Array<ZniLinkedTasksFieldsModel?> {
            return arrayOfNulls(size)
        }
    }

}
