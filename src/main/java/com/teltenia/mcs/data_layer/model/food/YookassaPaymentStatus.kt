/*
 * Lists payment result states, each tied to the text matched in a URL, and parcels a state as that
 * text.
 */
package com.teltenia.mcs.data_layer.model.food

import android.os.Parcel
import android.os.Parcelable

enum class YookassaPaymentStatus(val textInUrl: String) : Parcelable {
    ERROR("Error"), SUCCESS("success"), NONE("");

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(textInUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<YookassaPaymentStatus> {
            override fun createFromParcel(parcel: Parcel): YookassaPaymentStatus {
                // A null read becomes an empty string before the search. The match is
                // case-sensitive, and text that fits no state makes first throw
                // NoSuchElementException.
                val text = parcel.readString() ?: ""
                return values().first { it.textInUrl == text }
            }

            override fun newArray(size: Int): Array<YookassaPaymentStatus?> {
                return arrayOfNulls(size)
            }
        }
    }
}
