/*
 * Holds one workplace booking as Gson reads it from JSON, with each field marked @Expose under its
 * wire key. It can also pass between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must stay in step with each other and with the constructor, because
 * fields go out and come back strictly by position. Adding, removing or reordering a field
 * therefore means changing all three places together.
 */
package com.teltenia.mcs.data_layer.model.workplaces_booking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.extension.DateRange
import com.teltenia.mcs.extension.isToday

/**
 * Every field is nullable with a null default, so Gson can leave any key absent and callers can
 * build partial instances.
 */
data class BookingModel(
    @Expose
    @SerializedName("dateTimeConfirmed")
    val dateTimeConfirmed: String? = null,
    @Expose
    @SerializedName("description")
    val description: String? = null,
    @Expose
    @SerializedName("dateTimeFrom")
    val dateTimeFrom: String? = null,
    @Expose
    @SerializedName("dateTimeCreated")
    val dateTimeCreated: String? = null,
    @Expose
    @SerializedName("dateTimeRecordChanged")
    val dateTimeRecordChanged: String? = null,
    @Expose
    @SerializedName("labelId")
    val labelId: Long? = null,
    @Expose
    @SerializedName("approvalComment")
    val approvalComment: String? = null,
    @Expose
    @SerializedName("name")
    val name: String? = null,
    @Expose
    @SerializedName("workplaceId")
    val workplaceId: Long? = null,
    @Expose
    @SerializedName("dateTimeApproved")
    val dateTimeApproved: String? = null,
    @Expose
    @SerializedName("labelIdApprovalManager")
    val labelIdApprovalManager: Int? = null,
    @Expose
    @SerializedName("dateTimeCanceled")
    val dateTimeCanceled: String? = null,
    @Expose
    @SerializedName("id")
    val id: Long? = null,
    @Expose
    @SerializedName("dateTimeTo")
    val dateTimeTo: String? = null,
    @Expose
    @SerializedName("dateTimeClosed")
    val dateTimeClosed: String? = null,
    @Expose
    @SerializedName("status")
    val status: String? = null,
    @Expose
    @SerializedName("RESULT_SUCCESS")
    val resultSuccess: String? = null,
    @Expose
    @SerializedName("workplace")
    val workplace: WorkplaceModel? = null
) : Parcelable {

    // Builds a new DateRange from the raw from/to strings on each call and returns its isToday
    // result; nothing is cached.
    fun isTodayBooking(): Boolean {
        return DateRange(dateTimeFrom, dateTimeTo).isToday
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings go through writeString, which accepts null, and each must be read back with
        // readString at the same position.
        parcel.writeString(dateTimeConfirmed)
        parcel.writeString(description)
        parcel.writeString(dateTimeFrom)
        parcel.writeString(dateTimeCreated)
        parcel.writeString(dateTimeRecordChanged)
        // Nullable numbers use writeValue, which writes a type tag before the value, so a null
        // Long comes back as null rather than 0.
        parcel.writeValue(labelId)
        parcel.writeString(approvalComment)
        parcel.writeString(name)
        parcel.writeValue(workplaceId)
        parcel.writeString(dateTimeApproved)
        parcel.writeValue(labelIdApprovalManager)
        parcel.writeString(dateTimeCanceled)
        parcel.writeValue(id)
        parcel.writeString(dateTimeTo)
        parcel.writeString(dateTimeClosed)
        parcel.writeString(status)
        parcel.writeString(resultSuccess)
        // A null workplace is written as a null marker, and readParcelable turns it back into
        // null.
        parcel.writeParcelable(workplace, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    // The object is named CREATOR because Parcel looks up a static field by that name to rebuild
    // instances.
    companion object CREATOR : Parcelable.Creator<BookingModel> {
        override fun createFromParcel(parcel: Parcel): BookingModel {
            // Arguments are positional in constructor order, so each read must match the type and
            // slot written above; for example, the sixth read is labelId via readValue. The as?
            // cast gives null instead of throwing on a null or mismatched value.
            return BookingModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Long::class.java.classLoader) as? Long,
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Long::class.java.classLoader) as? Long,
                parcel.readString(),
                parcel.readValue(Int::class.java.classLoader) as? Int,
                parcel.readString(),
                parcel.readValue(Long::class.java.classLoader) as? Long,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(WorkplaceModel::class.java.classLoader)
            )
        }

        /**
         * Gives Parcel a null-filled array of the requested size when it unpacks arrays of
         * bookings.
         */
        override fun newArray(size: Int): Array<BookingModel?> {
            return arrayOfNulls(size)
        }
    }

}
