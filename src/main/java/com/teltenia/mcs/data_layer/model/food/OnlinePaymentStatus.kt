/*
 * Lists the states of an online payment and ties each one to a label string, a text color and a
 * background color resource for display. Only the ordinal goes into a parcel, so reordering,
 * inserting or removing entries changes which state is read from a parcel written earlier.
 */
package com.teltenia.mcs.data_layer.model.food

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.teltenia.mcs.R

/**
 * Успешный статус платежа
 */
private const val YOOKASSA_PAYMENT_SUCCESS = "success"

/**
 * Ошибочный статус платежа
 */
private const val YOOKASSA_PAYMENT_ERROR = "Error"

enum class OnlinePaymentStatus(
    @StringRes val textRes: Int,
    @ColorRes val textColorRes: Int,
    @ColorRes val backgroundColorRes: Int
) : Parcelable {
    SUCCEEDED(
        R.string.order_success_pay,
        R.color.greenDoneTextColor,
        R.color.greenDoneHalfTransparentColor
    ),
    /**
     * CANCELED shares its label and both colors with ERROR, so the two states look the same on
     * screen.
     */
    CANCELED(
        R.string.order_pay_error,
        R.color.redTextColor,
        R.color.redHalfTransparentColor
    ),
    ERROR(
        R.string.order_pay_error,
        R.color.redTextColor,
        R.color.redHalfTransparentColor
    ),
    /**
     * PENDING uses the yellow text and background colors with the waiting label.
     */
    PENDING(
        R.string.order_waiting_pay,
        R.color.yellowSecondary,
        R.color.yellowHalfTransparentSecondary
    );

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the ordinal is written; the entry is recovered from it on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ordinal)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnlinePaymentStatus> = object : Parcelable.Creator<OnlinePaymentStatus> {
            override fun createFromParcel(parcel: Parcel): OnlinePaymentStatus {
                val ordinal = parcel.readInt()
                // Picks the entry at the stored ordinal. It throws
                // IndexOutOfBoundsException when no entry matches.
                return values()[ordinal]
            }

            override fun newArray(size: Int): Array<OnlinePaymentStatus?> {
                return arrayOfNulls(size)
            }
        }
    }
}
