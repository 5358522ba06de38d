package com.teltenia.mcs.data_layer.model.food

import android.os.Parcelable
import androidx.annotation.StringRes
import com.teltenia.mcs.R
import kotlinx.parcelize.Parcelize

/**
 * How an order is paid, with the name shown for it. Server values are the names in lower case.
 */
@Parcelize
enum class PaymentType(@StringRes val textRes: Int) : Parcelable {
    CASH(R.string.payment_type_cash),
    CARD(R.string.payment_type_card),
    YOOKASSA(R.string.payment_type_yookassa)
}
