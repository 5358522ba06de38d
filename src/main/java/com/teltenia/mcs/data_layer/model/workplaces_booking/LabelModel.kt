/*
 * Describes one label record from the workplace-booking data and carries it in two forms: Gson
 * maps it to and from JSON, and Android's Parcel moves it between components. Each JSON key is a
 * constant in the companion object. `writeToParcel` and `CREATOR.createFromParcel` are two halves
 * of one positional format, so both must list the same fields in the same order. Every scalar
 * field is nullable, so a missing JSON key or a null written to the parcel comes back as null
 * rather than a default value.
 */
package com.teltenia.mcs.data_layer.model.workplaces_booking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.model.workplaces_booking.parking.ParkingReservationModel

data class LabelModel(

    @SerializedName(IS_LONG_WORKPLACE_RESERVE_ALLOWED)
    @Expose
    val isLongWorkplaceReserveAllowed: Boolean? = null,

    @SerializedName(MAIL)
    @Expose
    val mail: String? = null,

    @SerializedName(MAIN_PHONE)
    @Expose
    val mainPhone: String? = null,

    @SerializedName(AVATAR_IMAGE_URL)
    @Expose
    val avatarImageUrl: String? = null,

    @SerializedName(WORKPLACE_RESERVATION_APPROVAL_TYPE)
    @Expose
    val workplaceReservationApprovalType: String? = null,

    @SerializedName(DESCRIPTION)
    @Expose
    val description: String? = null,

    @SerializedName(PHONES)
    @Expose
    val phones: String? = null,

    @SerializedName(IS_VISIBLE)
    @Expose
    val isVisible: Boolean? = null,

    @SerializedName(IS_ANY_NETWORK_ALLOWED)
    @Expose
    val isAnyNetworkAllowed: Boolean? = null,

    @SerializedName(MAC)
    @Expose
    val mac: String? = null,

    @SerializedName(UID)
    @Expose
    val uid: String? = null,

    @SerializedName(IS_MULTIPLE_ROOMS_RESERVE_ALLOWED)
    @Expose
    val isMultipleRoomsReserveAllowed: Boolean? = null,

    @SerializedName(IS_READ_ONLY)
    @Expose
    val isReadOnly: Boolean? = null,

    @SerializedName(DATE_TIME_RECORD_CHANGED)
    @Expose
    val dateTimeRecordChanged: String? = null,

    @SerializedName(POST)
    @Expose
    val post: String? = null,

    @SerializedName(NAME)
    @Expose
    val name: String? = null,

    @SerializedName(ID)
    @Expose
    val id: Long? = null,

    @SerializedName(CATEGORY)
    @Expose
    val category: Int? = null,

    @SerializedName(IS_SENDING_USER_MESSAGES_ENABLED)
    @Expose
    val isSendingUserMessagesEnabled: Boolean? = null,

    @SerializedName(MARKER_NAME)
    @Expose
    val markerName: String? = null,

    @SerializedName(IS_MULTIPLE_WORKPLACES_RESERVE_ALLOWED)
    @Expose
    val isMultipleWorkplacesReserveAllowed: Boolean? = null,

    @SerializedName(STATUS)
    @Expose
    val status: String? = null,

    @SerializedName(IS_DEMO_USER)
    @Expose
    val isDemoUser: Boolean? = null,

    @SerializedName(RESERVATIONS)
    @Expose
    val reservations: List<BookingModel>? = null,

    @SerializedName(PARKING_RESERVATIONS)
    @Expose
    val parkingReservations: List<ParkingReservationModel>? = null

) : Parcelable {
    companion object {

        const val TABLE_NAME = "labels"

        /**
         * Each key string equals its property name, but the wire name comes from the constant.
         * Renaming a property therefore leaves the JSON format unchanged, while editing a constant
         * changes it.
         */
        const val ID = "id"
        const val DESCRIPTION = "description"
        const val DATE_TIME_RECORD_CHANGED = "dateTimeRecordChanged"
        const val WORKPLACE_RESERVATION_APPROVAL_TYPE = "workplaceReservationApprovalType"
        const val PHONES = "phones"
        const val AVATAR_IMAGE_URL = "avatarImageUrl"
        const val IS_VISIBLE = "isVisible"
        const val CATEGORY = "category"
        const val NAME = "name"
        const val IS_ANY_NETWORK_ALLOWED = "isAnyNetworkAllowed"
        const val IS_READ_ONLY = "isReadOnly"
        const val UID = "uid"
        const val IS_SENDING_USER_MESSAGES_ENABLED = "isSendingUserMessagesEnabled"
        const val IS_MULTIPLE_WORKPLACES_RESERVE_ALLOWED = "isMultipleWorkplacesReserveAllowed"
        const val IS_MULTIPLE_ROOMS_RESERVE_ALLOWED = "isMultipleRoomsReserveAllowed"
        const val MARKER_NAME = "markerName"
        const val MAC = "mac"
        const val POST = "post"
        const val MAIL = "mail"
        const val MAIN_PHONE = "mainPhone"
        const val IS_DEMO_USER = "isDemoUser"
        const val IS_LONG_WORKPLACE_RESERVE_ALLOWED = "isLongWorkplaceReserveAllowed"
        const val STATUS = "status"
        const val RESERVATIONS = "reservations"
        const val PARKING_RESERVATIONS = "parkingReservations"

        @JvmField
        val CREATOR = object : Parcelable.Creator<LabelModel> {
            // The 25 reads feed constructor parameters by position and must mirror `writeToParcel`
            // exactly. For example, swapping `mail` and `mainPhone` in only one of the two places
            // would silently put the phone number in `mail`. A `readValue` of a written null
            // returns null, and the `as?` casts also produce null instead of throwing if the
            // stored type differs. `createTypedArrayList` returns null when the list was written
            // as null.
            override fun createFromParcel(parcel: Parcel): LabelModel {
                return LabelModel(
                    parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
                    parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
                    parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readValue(Long::class.java.classLoader) as? Long,
                    parcel.readValue(Int::class.java.classLoader) as? Int,
                    parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
                    parcel.readString(),
                    parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
                    parcel.readString(),
                    parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
                    parcel.createTypedArrayList(BookingModel.CREATOR),
                    parcel.createTypedArrayList(ParkingReservationModel.CREATOR)
                )
            }

            // Returns an array of the requested size filled with nulls, which the framework uses
            // when unparcelling arrays of this type.
            override fun newArray(size: Int): Array<LabelModel?> {
                return arrayOfNulls(size)
            }
        }

    }

    // Nullable Booleans, Long and Int go through `writeValue`, which stores a type tag so that
    // null stays distinct from false or 0. Strings use `writeString`, which also keeps null.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(isLongWorkplaceReserveAllowed)
        parcel.writeString(mail)
        parcel.writeString(mainPhone)
        parcel.writeString(avatarImageUrl)
        parcel.writeString(workplaceReservationApprovalType)
        parcel.writeString(description)
        parcel.writeString(phones)
        parcel.writeValue(isVisible)
        parcel.writeValue(isAnyNetworkAllowed)
        parcel.writeString(mac)
        parcel.writeString(uid)
        parcel.writeValue(isMultipleRoomsReserveAllowed)
        parcel.writeValue(isReadOnly)
        parcel.writeString(dateTimeRecordChanged)
        parcel.writeString(post)
        parcel.writeString(name)
        parcel.writeValue(id)
        parcel.writeValue(category)
        parcel.writeValue(isSendingUserMessagesEnabled)
        parcel.writeString(markerName)
        parcel.writeValue(isMultipleWorkplacesReserveAllowed)
        parcel.writeString(status)
        parcel.writeValue(isDemoUser)
        // The two lists are written last, each with its element type's own parcel format. A null
        // list is written as a length marker of -1, which `createTypedArrayList` reads back as
        // null.
        parcel.writeTypedList(reservations)
        parcel.writeTypedList(parkingReservations)
    }

    // Returns 0 because none of the fields holds a file descriptor, so no special-content flag is
    // needed.
    override fun describeContents(): Int {
        return 0
    }


}
