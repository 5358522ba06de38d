/*
 * Holds one workplace reservation that Gson fills from JSON by the serialized names on each
 * constructor parameter and that Android can pass between components as a Parcelable.
 * writeToParcel and createFromParcel must handle the fields in the same order, because the reader
 * passes values to the constructor by position. The companion object is also the Parcelable
 * CREATOR and keeps the JSON key strings; WORKPLACE and LABEL_DATA are used in the annotations
 * above. complexLotUiId is derived from lotId and is never stored or parceled.
 */
package com.teltenia.mcs.data_layer.model.workplaces_booking.status

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.model.workplaces_booking.BookingReservation
import com.teltenia.mcs.data_layer.model.workplaces_booking.LabelModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.WorkplaceModel

/**
 * Fact of Booking (Reservation)
 *
 * @property id Id
 * @property lotId ID object
 * @property complexLotUiId id of complex of Lot and Lot Entity for UI (not actual id)
 * @property labelIdApprovalManager ID руководителя-согласующего
 * @property dateTimeCreated Дата создания БД (DateTimeDb)
 * @property dateTimeRecordChanged Дата изменения записи в БД (DateTimeDb)
 * @property approvalComment Комментарий руководителя-согласователя при отклоненнии резервирования
 * @property dateTimeTo Действует до (DateTimeDb)
 * @property dateTimeClosed Дата закрытия (DateTimeDb)
 * @property dateTimeApproved Дата согласования (DateTimeDb)
 * @property dateTimeConfirmed Дата подтверждения (DateTimeDb)
 * @property dateTimeCanceled Дата отмены (DateTimeDb)
 * @property dateTimeFrom Действует с (DateTimeDb)
 */
@Suppress("PrivatePropertyName", "PropertyName")
data class WorkplaceReservationModel(
    @Expose @SerializedName("dateTimeConfirmed") val dateTimeConfirmed: String?= null,
    @Expose @SerializedName("description") val description: String? = null,
    @Expose @SerializedName("dateTimeFrom") override val dateTimeFrom: String? = null,
    @Expose @SerializedName("dateTimeCreated") override val dateTimeCreated: String? = null,
    @Expose @SerializedName("dateTimeRecordChanged") val dateTimeRecordChanged: String? = null,
    @Expose @SerializedName("labelId") override val labelId: Long? = null,
    @Expose @SerializedName("approvalComment") val approvalComment: String? = null,
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("workplaceId") override val lotId: Long? = null,
    @Expose @SerializedName("dateTimeApproved") val dateTimeApproved: String? = null,
    @Expose @SerializedName("labelIdApprovalManager") val labelIdApprovalManager: Int? = null,
    @Expose @SerializedName("dateTimeCanceled") val dateTimeCanceled: String? = null,
    @Expose @SerializedName("id") override val id: Long? = null,
    @Expose @SerializedName("dateTimeTo") override val dateTimeTo: String? = null,
    @Expose @SerializedName("dateTimeClosed") val dateTimeClosed: String? = null,
    @Expose @SerializedName("status") override val status: String? = null,
    @Expose @SerializedName(WORKPLACE) override val lot: WorkplaceModel? = null,
    @Expose @SerializedName(LABEL_DATA) val labelData: LabelModel? = null
) : BookingReservation, Parcelable {

    // Computed on every access, so it always follows lotId; lotId 42 gives "workplace-42", and a
    // null lotId gives "workplace-null".
    override val complexLotUiId: String get() = "workplace-$lotId"

    // The write order must match the argument order in createFromParcel exactly. Most fields are
    // Strings, so swapping two writes would move values between fields without any error.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dateTimeConfirmed)
        parcel.writeString(description)
        parcel.writeString(dateTimeFrom)
        parcel.writeString(dateTimeCreated)
        parcel.writeString(dateTimeRecordChanged)
        // writeValue is used for the nullable Long and Int fields because it writes a type tag,
        // which lets null survive the round trip where writeLong could not.
        parcel.writeValue(labelId)
        parcel.writeString(approvalComment)
        parcel.writeString(name)
        parcel.writeValue(lotId)
        parcel.writeString(dateTimeApproved)
        // This id is an Int, unlike the Long ids, so the reader casts it with as? Int; a type
        // mismatch there would give null rather than an exception.
        parcel.writeValue(labelIdApprovalManager)
        parcel.writeString(dateTimeCanceled)
        parcel.writeValue(id)
        parcel.writeString(dateTimeTo)
        parcel.writeString(dateTimeClosed)
        parcel.writeString(status)
        // The nested models are written as Parcelables, so a null lot or labelData is written as
        // null and read back as null.
        parcel.writeParcelable(lot, flags)
        parcel.writeParcelable(labelData, flags)
    }

    // Zero means none of the parceled contents carry file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    @Suppress("PrivatePropertyName")
    companion object CREATOR : Parcelable.Creator<WorkplaceReservationModel> {
        const val TABLE_NAME = "currentReservations"
        const val DATE_TIME_CONFIRMED = "dateTimeConfirmed"
        const val LABEL_ID_APPROVAL_MANAGER  = "labelIdApprovalManager"
        const val ID = "id"
        const val NAME  = "name"
        const val DESCRIPTION  = "description"
        const val APPROVAL_COMMENT= "approvalComment"
        const val DATE_TIME_CANCELED = "dateTimeCanceled"
        const val DATE_TIME_CLOSED = "dateTimeClosed"
        const val DATE_TIME_RECORD_CHANGED = "dateTimeRecordChanged"
        /**
         * JSON key that fills the lotId property, whose Kotlin name differs from the key.
         */
        const val WORKPLACE_ID = "workplaceId"
        const val DATE_TIME_FROM = "dateTimeFrom"
        const val DATE_TIME_CREATED = "dateTimeCreated"
        const val DATE_TIME_APPROVED = "dateTimeApproved"
        const val DATE_TIME_TO  = "dateTimeTo"
        const val STATUS = "status"
        const val LABEL_ID  = "labelId"
        const val WORKPLACE  = "workplace"
        const val LABEL_DATA  = "labelData"

        /**
         * Reads the values in the same order writeToParcel wrote them and passes them to the
         * constructor by position. The as? casts make a missing or mistyped boxed value null, and
         * each nested Parcelable is read with its own class's loader.
         */
        override fun createFromParcel(parcel: Parcel): WorkplaceReservationModel {
            return WorkplaceReservationModel(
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
                parcel.readParcelable(WorkplaceModel::class.java.classLoader),
                parcel.readParcelable(LabelModel::class.java.classLoader)
            )
        }

        /**
         * Android uses this to build typed arrays of the model; every slot starts as null.
         */
        override fun newArray(size: Int): Array<WorkplaceReservationModel?> {
            return arrayOfNulls(size)
        }
    }
}
