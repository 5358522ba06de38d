/*
 * Holds one discrepancy warning record as decoded from JSON by Gson, with every field except
 * isUpdating nullable and defaulting to null, so absent keys leave fields unset. The same record
 * also moves between Android components as a Parcelable: writeToParcel flattens all 25 fields in
 * declaration order, and the Parcel constructor reads them back in that order and passes them
 * positionally to the primary constructor. CREATOR connects that constructor to the framework.
 * Adding, removing or reordering a field means changing the primary constructor, the Parcel
 * constructor and writeToParcel together.
 */
package com.teltenia.mcs.data_layer.model.environmental_control

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The ID key has no DiscrepancyWarning_ prefix, unlike its neighbours, so it maps to
 * discrepancyWarningId only through its own SerializedName.
 */
data class DiscrepancyModel(
    @Expose
    @SerializedName("DiscrepancyWarning_Comment")
    val discrepancyWarningComment: String? = null,

    @Expose
    @SerializedName("DiscrepancyWarning_CompletePhotos")
    val discrepancyWarningCompletePhotos: List<ActPhotoUrl>? = null,

    @Expose
    @SerializedName("DiscrepancyWarning_Date")
    val discrepancyWarningDate: String? = null,

    @Expose
    @SerializedName("DiscrepancyWarning_FixComment")
    val discrepancyWarningFixComment: String? = null,

    @Expose
    @SerializedName("DiscrepancyWarning_PhoneNumber")
    val discrepancyWarningPhoneNumber: String? = null,

    @Expose
    @SerializedName("DiscrepancyWarning_Photos")
    val discrepancyWarningPhotos: List<ActPhotoUrl>? = null,

    @Expose
    @SerializedName("DiscrepancyWarning_Status")
    val discrepancyWarningStatus: String? = null,

    @Expose
    @SerializedName("DiscrepancyWarning_TabNumber")
    val discrepancyWarningTabNumber: String? = null,

    @Expose
    @SerializedName("DiscrepancyWarning_Title")
    val discrepancyWarningTitle: String? = null,

    @Expose
    @SerializedName("DiscrepancyWarning_Type")
    val discrepancyWarningType: String? = null,

    @Expose
    @SerializedName("DiscrepancyWarning_UserId")
    val discrepancyWarningUserId: Int? = null,

    @Expose
    @SerializedName("ID")
    val discrepancyWarningId: Int? = null,

    @Expose
    @SerializedName("DiscrepancyWarning_isEditable")
    val discrepancyWarningIsEditable: Boolean? = null,

    @Expose
    @SerializedName("DiscrepancyWarning_ReAdded")
    val discrepancyWarningReAdded: Boolean? = null,

    @Expose
    @SerializedName("DiscrepancyWarning_CustomComment")
    val discrepancyWarningCustomComment: String? = null,

    @Expose
    @SerializedName("DiscrepancyWarning_ReAddedPhotos")
    val discrepancyWarningReAddedPhotos: List<ActPhotoUrl>? = null,

    @Expose
    @SerializedName("DiscrepancyWarning_ReAddedComment")
    val discrepancyWarningReAddedComment: String? = null,

    @Expose
    @SerializedName("DiscrepancyWarning_DepartmentId")
    val discrepancyWarningDepartmentId: String? = null,

    @Expose
    @SerializedName("DiscrepancyWarning_DepartmentName")
    val discrepancyWarningDepartmentName: String? = null,

    @Expose
    @SerializedName(value = "Discrepancy_BeforePhotoToUpload", alternate = ["Discrepancy_BeforePhotoToUpload "])
    val beforePhotoUrl: List<ActPhotoUrl>? = null,

    @Expose
    @SerializedName("Discrepancy_AfterPhotoToUpload")
    val afterPhotoUrl: List<ActPhotoUrl>? = null,

    @Expose
    @SerializedName("Discrepancy_ReAddedPhotoToUpload")
    val reAddedPhotoUrl: List<ActPhotoUrl>? = null,

    @Expose
    @SerializedName("DiscrepancyWarning_XCoords")
    val warningXCoords: String? = null,

    @Expose
    @SerializedName("DiscrepancyWarning_YCoords")
    val warningYCoords: String? = null,

    val isUpdating: Boolean = false

) : Parcelable {
    // Arguments are positional, so each read must match both the primary constructor's parameter
    // order and the matching write in writeToParcel; one read out of place shifts every later
    // value into the wrong field or type. ActPhotoUrl's companion serves as the element Creator
    // for every photo list.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createTypedArrayList(ActPhotoUrl),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(ActPhotoUrl),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.createTypedArrayList(ActPhotoUrl),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(ActPhotoUrl),
        parcel.createTypedArrayList(ActPhotoUrl),
        parcel.createTypedArrayList(ActPhotoUrl),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    )

    // The order of writes here is the format that the Parcel constructor reads.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(discrepancyWarningComment)
        // writeTypedList marks a null list so that createTypedArrayList returns null on read,
        // keeping null distinct from an empty list.
        parcel.writeTypedList(discrepancyWarningCompletePhotos)
        parcel.writeString(discrepancyWarningDate)
        parcel.writeString(discrepancyWarningFixComment)
        parcel.writeString(discrepancyWarningPhoneNumber)
        parcel.writeTypedList(discrepancyWarningPhotos)
        parcel.writeString(discrepancyWarningStatus)
        parcel.writeString(discrepancyWarningTabNumber)
        parcel.writeString(discrepancyWarningTitle)
        parcel.writeString(discrepancyWarningType)
        parcel.writeValue(discrepancyWarningUserId)
        parcel.writeValue(discrepancyWarningId)
        parcel.writeValue(discrepancyWarningIsEditable)
        parcel.writeValue(discrepancyWarningReAdded)
        parcel.writeString(discrepancyWarningCustomComment)
        parcel.writeTypedList(discrepancyWarningReAddedPhotos)
        parcel.writeString(discrepancyWarningReAddedComment)
        parcel.writeString(discrepancyWarningDepartmentId)
        parcel.writeString(discrepancyWarningDepartmentName)
        parcel.writeTypedList(beforePhotoUrl)
        parcel.writeTypedList(afterPhotoUrl)
        parcel.writeTypedList(reAddedPhotoUrl)
        parcel.writeString(warningXCoords)
        parcel.writeString(warningYCoords)
        parcel.writeByte(if (isUpdating) 1 else 0)
    }

    // Returns 0 because the record holds only strings, numbers, booleans and photo lists, with no
    // file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The companion is named CREATOR so the framework can find it as the static creator field when
    // it rebuilds DiscrepancyModel from a Parcel.
    companion object CREATOR : Parcelable.Creator<DiscrepancyModel> {
        override fun createFromParcel(parcel: Parcel): DiscrepancyModel {
            return DiscrepancyModel(parcel)
        }

        /**
         * Fills the array with nulls; the framework puts the decoded items in afterward.
         */
        override fun newArray(size: Int): Array<DiscrepancyModel?> {
            return arrayOfNulls(size)
        }
    }
}
