package com.teltenia.mcs.data_layer.model.food

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * How an order is paid. Server values are the names in lower case.
 */
@Parcelize
enum class PaymentType : Parcelable {
    CASH,
    CARD,
    YOOKASSA
}
