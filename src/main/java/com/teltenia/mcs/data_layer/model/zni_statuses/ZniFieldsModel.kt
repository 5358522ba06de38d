/*
 * Holds one record's fields as Gson reads them from JSON, keyed by the @SerializedName values, and
 * lets the record travel between Android components as a Parcelable. The parcel constructor reads
 * values back in exactly the order writeToParcel writes them, and CREATOR hands that constructor
 * to the framework. Two derived accessors turn the raw statusId and typeId strings into enum
 * values.
 */
package com.teltenia.mcs.data_layer.model.zni_statuses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.enums.zni.ZniStatus
import com.teltenia.mcs.data_layer.enums.zni.ZniType

/**
 * Every property is nullable because Gson leaves a field null when its key is missing. Several
 * Kotlin names differ from their JSON keys (statusName is status, prognosisDate is predictiveDate,
 * timeOriginalEstimate is laborIntensity), so match server payloads by the annotation value.
 */
data class ZniFieldsModel(
    @Expose
    @SerializedName("statusName")
    val status: String?,
    @Expose
    @SerializedName("title")
    val title: String?,
    @Expose
    @SerializedName("createdDate")
    val createdDate: String?,
    @Expose
    @SerializedName("prognosisDate")
    val predictiveDate: String?,
    @Expose
    @SerializedName("planedDate")
    val planedDate: String?,
    @Expose
    @SerializedName("compliteDate")
    val completeDate: String?,
    @Expose
    @SerializedName("customerAssessmentsCount")
    val customerAssessmentsCount: Int?,
    @Expose
    @SerializedName("mbrAssessmentsCount")
    val mbrAssessmentsCount: Int?,
    @Expose
    @SerializedName("rnAssessmentsCount")
    val rnAssessmentsCount: Int?,
    @Expose
    @SerializedName("timeAssessment")
    val timeRating: Float?,
    @Expose
    @SerializedName("costAssessment")
    val costRating: Float?,
    @Expose
    @SerializedName("qualityAssessment")
    val qualityRating: Float?,
    @Expose
    @SerializedName("customer")
    val customerRole: ZniRoleModel?,
    @Expose
    @SerializedName("assignee")
    val assigneeRole: ZniRoleModel?,
    @Expose
    @SerializedName("mbr")
    val mbrRole: ZniRoleModel?,
    @Expose
    @SerializedName("rn")
    val rnRole: ZniRoleModel?,
    @Expose
    @SerializedName("statusId")
    val statusId: String?,
    @Expose
    @SerializedName("timeSpent")
    val spentTime: Long?,
    @Expose
    @SerializedName("timeOriginalEstimate")
    val laborIntensity: Int?,
    @Expose
    @SerializedName("duration")
    val durationTime: Int?,
    @Expose
    @SerializedName("linkedTasks")
    val linkedTasks: List<ZniLinkedTask>?,
    @Expose
    @SerializedName("typeId")
    val typeId: String?,
    @Expose
    @SerializedName("typeName")
    val type: String?,
    @Expose
    @SerializedName("projectsWithoutAccess")
    val projectsWithoutAccess: List<ZniProjectData>?,
) : Parcelable {

    // Each read must line up with the matching write in writeToParcel; adding or reordering a
    // field in only one of the two shifts every later value into the wrong slot. Nullable numbers
    // use readValue with a safe cast, so a null written by writeValue comes back as null rather
    // than zero.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readParcelable<ZniRoleModel>(ZniRoleModel::class.java.classLoader),
        parcel.readParcelable<ZniRoleModel>(ZniRoleModel::class.java.classLoader),
        parcel.readParcelable<ZniRoleModel>(ZniRoleModel::class.java.classLoader),
        parcel.readParcelable<ZniRoleModel>(ZniRoleModel::class.java.classLoader),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.createTypedArrayList(ZniLinkedTask),
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(ZniProjectData)
    ) {
    }

    // Uses statusId rather than the display name in status. The return type is non-null, so
    // ZniStatus.fromServerValue decides what a null or unrecognised id becomes.
    fun getStatusType() : ZniStatus {
        return ZniStatus.fromServerValue(statusId)
    }

    // Recomputed on every access from typeId, not from the display name in type, and may be null.
    val zniType: ZniType? get() {
        return ZniType.getTypeById(typeId)
    }

    // writeValue stores a type tag with each number, so nulls survive the round trip.
    // writeParcelable does the same for each role.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(title)
        parcel.writeString(createdDate)
        parcel.writeString(predictiveDate)
        parcel.writeString(planedDate)
        parcel.writeString(completeDate)
        parcel.writeValue(customerAssessmentsCount)
        parcel.writeValue(mbrAssessmentsCount)
        parcel.writeValue(rnAssessmentsCount)
        parcel.writeValue(timeRating)
        parcel.writeValue(costRating)
        parcel.writeValue(qualityRating)
        parcel.writeParcelable(customerRole, flags)
        parcel.writeParcelable(assigneeRole, flags)
        parcel.writeParcelable(mbrRole, flags)
        parcel.writeParcelable(rnRole, flags)
        parcel.writeString(statusId)
        parcel.writeValue(spentTime)
        parcel.writeValue(laborIntensity)
        parcel.writeValue(durationTime)
        // A null list is written as a length marker, and createTypedArrayList turns it back into
        // null rather than an empty list.
        parcel.writeTypedList(linkedTasks)
        parcel.writeString(typeId)
        parcel.writeString(type)
        parcel.writeTypedList(projectsWithoutAccess)
    }

    // Zero tells the framework the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Android locates the static field named CREATOR to rebuild instances, and naming the
    // companion object CREATOR produces that field.
    companion object CREATOR : Parcelable.Creator<ZniFieldsModel> {
        override fun createFromParcel(parcel: Parcel): ZniFieldsModel {
            return ZniFieldsModel(parcel)
        }

        /**
         * Supplies an empty, correctly typed array that the framework fills when it unparcels
         * arrays of this model.
         */
        override fun newArray(size: Int): Array<ZniFieldsModel?> {
            return arrayOfNulls(size)
        }
    }
}
