/*
 * Holds a full parsed record with its id, code, nested fields, browser URL, available assessments
 * and waiting-for-assessment flag, and parcels it for Android components. isUpdating defaults to
 * false and travels as the last parcel byte. getHasAssessments reports whether the fields carry
 * all three ratings.
 */
package com.teltenia.mcs.data_layer.model.zni_statuses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.model.zni_statuses.zni_list.ZniListModel

data class ZniModel(
    @Expose
    val id: String,

    @SerializedName("code")
    @Expose
    val key: String?,

    @SerializedName("fields")
    @Expose
    val zniFields: ZniFieldsModel,

    @SerializedName("urlInBrowser")
    @Expose
    val url: String,

    @SerializedName("availableAssessments")
    @Expose
    val availableAssessments: List<ZniAvailableAssessmentsRoleModel>,

    @SerializedName("waitingForAssess")
    @Expose
    val isAvailableEstimate: Boolean,
    val isUpdating: Boolean = false
) : Parcelable {
    /**
     * The reads follow writeToParcel's order. Each !! throws if id, fields, url or the assessment
     * list comes back null, and any nonzero byte reads as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readParcelable(ZniFieldsModel::class.java.classLoader)!!,
        parcel.readString()!!,
        parcel.createTypedArrayList(ZniAvailableAssessmentsRoleModel.CREATOR)!!,
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(key)
        parcel.writeParcelable(zniFields, flags)
        parcel.writeString(url)
        // This list is read back by createTypedArrayList with
        // ZniAvailableAssessmentsRoleModel.CREATOR.
        parcel.writeTypedList(availableAssessments)
        parcel.writeByte(if (isAvailableEstimate) 1 else 0)
        parcel.writeByte(if (isUpdating) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun toZniCardModel(): ZniListModel.ZniCard {
        return ZniListModel.ZniCard(this)
    }

    /**
     * The result is false if any one of the cost, quality or time ratings is null.
     */
    fun getHasAssessments(): Boolean {
        return zniFields.costRating != null
                && zniFields.qualityRating != null
                && zniFields.timeRating != null
    }

    companion object CREATOR : Parcelable.Creator<ZniModel> {
        override fun createFromParcel(parcel: Parcel): ZniModel {
            return ZniModel(parcel)
        }

        override fun newArray(size: Int): Array<ZniModel?> {
            return arrayOfNulls(size)
        }
    }
}
