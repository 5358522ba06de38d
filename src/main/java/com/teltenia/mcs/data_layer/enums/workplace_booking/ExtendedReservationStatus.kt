/*
 * Gives workplace reservations a status for display, each keyed by an Int code, and carries it
 * through Android Parcels by that code. getStatus derives a status from a raw reservation status
 * by comparing the current user with the workplace owner, and it never yields DISABLED. Writing
 * and reading a Parcel both go through the status Int, so the codes must stay unique.
 */
package com.teltenia.mcs.data_layer.enums.workplace_booking

import android.os.Parcel
import android.os.Parcelable
import com.teltenia.mcs.data_layer.enums.RawReservationStatus

// Расширеннный статус бронирования/резервирования (Аналог RawReservationStatus)
enum class ExtendedReservationStatus(
    val status: Int
) : Parcelable {

    FREE(0), // Свободно (ОТКРЫТО)
    RESERVED_BY_ME_NOT_CONFIRMED(1), // Зарезервировано мной, но еще не подтверждено
    RESERVED_BY_USER(2), // Зарезервировано пользователем
    RESERVED_BY_ME(3), // Зарезервировано мной
    DISABLED(4); // Неактивно (ЗАКРЫТО)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(status)
    }

    /**
     * Named CREATOR so the Android Parcelable mechanism finds it as the static creator field.
     */
    companion object CREATOR : Parcelable.Creator<ExtendedReservationStatus> {

        override fun createFromParcel(parcel: Parcel): ExtendedReservationStatus {
            val readInt = parcel.readInt()
            // Lookup is by code, not ordinal; an unknown code such as 9 falls back to FREE.
            val firstOrNull = ExtendedReservationStatus.values().firstOrNull {
                it.status == readInt
            }

            return firstOrNull ?: ExtendedReservationStatus.FREE
        }

        override fun newArray(size: Int): Array<ExtendedReservationStatus?> {
            return arrayOfNulls(size)
        }

        // Преобразовать сырой статус в расширенный
        fun getStatus(
            userId: Long,
            workplaceOwnerId: Long?,
            rawStatus: RawReservationStatus
        ): ExtendedReservationStatus {
            // There is no else branch, so this when must cover every RawReservationStatus.
            return when (rawStatus) {
                RawReservationStatus.NEW -> {
                    ExtendedReservationStatus.FREE
                }
                RawReservationStatus.APPROVED -> {
                    // A null owner counts as another user. Example: userId 7 with owner 7 gives
                    // RESERVED_BY_ME_NOT_CONFIRMED, and owner 9 gives RESERVED_BY_USER.
                    if (workplaceOwnerId == null || userId != workplaceOwnerId)
                        ExtendedReservationStatus.RESERVED_BY_USER
                    else ExtendedReservationStatus.RESERVED_BY_ME_NOT_CONFIRMED
                }
                RawReservationStatus.CONFIRMED -> {
                    if (workplaceOwnerId == null || userId != workplaceOwnerId)
                        ExtendedReservationStatus.RESERVED_BY_USER
                    else ExtendedReservationStatus.RESERVED_BY_ME
                }
            }
        }
    }
}
