/*
 * Holds one act record as Gson reads it from JSON keys prefixed with Act_, and lets it travel
 * between Android components as a Parcelable. Gson fills the annotated constructor properties. The
 * Parcel constructor and writeToParcel mirror each other field by field, and CREATOR rebuilds
 * instances through that constructor. statusType is derived from the raw status string on every
 * read and is never stored.
 */
package com.teltenia.mcs.data_layer.model.environmental_control

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.model.environmental_control.status.ActStatus

data class ActModel(
    @Expose
    @SerializedName("Act_ActUID")
    val uid: String? = null,
    @Expose
    @SerializedName("Act_AfterPhotoUrl")
    val afterPhotoUrl: List<ActPhotoUrl>? = null,
    @Expose
    @SerializedName("Act_Area")
    val area: String? = null,
    @Expose
    @SerializedName("Act_BeforePhotoUrl")
    val beforePhotoUrl: List<ActPhotoUrl>? = null,
    @Expose
    @SerializedName("Act_Comment")
    val comment: String? = null,
    @Expose
    @SerializedName("Act_CompleteDate")
    val completeDate: String? = null,
    @Expose
    @SerializedName("Act_Date")
    val date: String? = null,
    @Expose
    @SerializedName("Act_Deadline")
    val deadline: String? = null,
    @Expose
    @SerializedName("Act_DepartmentId")
    val departmentId: Long? = null,
    @Expose
    @SerializedName("Act_DepartmentName")
    val departmentName: String? = null,
    @Expose
    @SerializedName("Act_EliminationNote")
    val eliminationNote: String? = null,
    @Expose
    @SerializedName("Act_Injunction")
    val injunction: String? = null,
    @Expose
    @SerializedName("Act_InspectorsId")
    val inspectorsId: Long? = null,
    @Expose
    @SerializedName("Act_InspectorsText")
    val inspectorsText: String? = null,
    @Expose
    @SerializedName("Act_IsDone")
    val isDone: Boolean? = null,
    @Expose
    @SerializedName("Act_Reason")
    val reason: String? = null,
    @Expose
    @SerializedName("Act_Representative")
    val representative: String? = null,
    @Expose
    @SerializedName("Act_Status")
    val status: String? = null,
    @Expose
    @SerializedName("Act_ViolationCount")
    val violationCount: Int? = null,
    @Expose
    @SerializedName("Act_ViolationText")
    val violationText: String? = null,
    @Expose
    @SerializedName("Act_ViolationTypeId")
    val violationTypeId: Long? = null,
    @Expose
    @SerializedName("Id")
    val id: Long? = null,
    @Expose
    @SerializedName("Title")
    val title: String? = null,
    val isUpdating: Boolean = false,
    val punishmentOrderPhotos: List<ActPhotoUrl>? = null,
    @Expose
    @SerializedName("Act_ViolationTypeName")
    val violationTypeName: String? = null,
    @Expose
    @SerializedName("Act_ViolationTypeDaysCount")
    val violationTypeDaysCount: String? = null,
    @Expose
    @SerializedName("Act_ViolationTypeTitle")
    val violationTypeTitle: String? = null,
    @Expose
    @SerializedName("Act_InspectorsEmail")
    val inspectorEmail: String? = null,
) : Parcelable {
    // Computed on each access from status by ActStatus.fromNetworkValue and not written to the
    // parcel, so it follows whatever status holds after unparcelling.
    val statusType: ActStatus?
        get() = ActStatus.fromNetworkValue(status)

    // Reads must follow exactly the order and kinds that writeToParcel writes, since a Parcel has
    // no field names. Swapping or dropping one read shifts every later field. Each read lines up
    // with the constructor parameter in the same position.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createTypedArrayList(ActPhotoUrl),
        parcel.readString(),
        parcel.createTypedArrayList(ActPhotoUrl),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.createTypedArrayList(ActPhotoUrl),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        // writeTypedList stores a null list as a marker that createTypedArrayList turns back into
        // null, so null and empty photo lists stay distinct.
        parcel.writeTypedList(afterPhotoUrl)
        parcel.writeString(area)
        parcel.writeTypedList(beforePhotoUrl)
        parcel.writeString(comment)
        parcel.writeString(completeDate)
        parcel.writeString(date)
        parcel.writeString(deadline)
        // writeValue writes a type tag before the value, so null survives. For example, null reads
        // back as null and 5L reads back as a Long 5 through readValue plus as? Long.
        parcel.writeValue(departmentId)
        parcel.writeString(departmentName)
        parcel.writeString(eliminationNote)
        parcel.writeString(injunction)
        parcel.writeValue(inspectorsId)
        parcel.writeString(inspectorsText)
        // Nullable Boolean uses writeValue rather than a byte so that null is kept apart from
        // false.
        parcel.writeValue(isDone)
        parcel.writeString(reason)
        parcel.writeString(representative)
        parcel.writeString(status)
        parcel.writeValue(violationCount)
        parcel.writeString(violationText)
        parcel.writeValue(violationTypeId)
        parcel.writeValue(id)
        parcel.writeString(title)
        // The non-null flag is packed into one byte: 1 for true, 0 for false. The reader treats
        // any non-zero byte as true.
        parcel.writeByte(if (isUpdating) 1 else 0)
        parcel.writeTypedList(punishmentOrderPhotos)
        parcel.writeString(violationTypeName)
        parcel.writeString(violationTypeDaysCount)
        parcel.writeString(violationTypeTitle)
        // This is the last write and pairs with the final readString in the Parcel constructor.
        // New fields must be appended to both methods in the same spot.
        parcel.writeString(inspectorEmail)
    }

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Named CREATOR so the Android framework finds it when unparcelling ActModel.
    companion object CREATOR : Parcelable.Creator<ActModel> {
        override fun createFromParcel(parcel: Parcel): ActModel {
            return ActModel(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, which the framework then fills
         * with instances.
         */
        override fun newArray(size: Int): Array<ActModel?> {
            return arrayOfNulls(size)
        }
    }
}
