/*
 * Parcelable argument for the PDF screen, with one subtype that holds an asset name. FromAssets
 * writes and reads only the name string, through its own CREATOR. The sealed base defines a
 * separate format that starts with an int type tag, where 0 means FromAssets.
 */
package com.teltenia.mcs.presentation_layer.screen.pdfview

import android.os.Parcel
import android.os.Parcelable

/**
 * Класс, используемый при переходе на экран просмотра PDF документа.
 */
sealed class PDFViewNavigationData : Parcelable {
    class FromAssets(val assetName: String) : PDFViewNavigationData(),
        Parcelable {
        companion object CREATOR : Parcelable.Creator<FromAssets> {
            override fun createFromParcel(parcel: Parcel): FromAssets {
                return FromAssets(parcel)
            }

            override fun newArray(count: Int): Array<FromAssets?> {
                return arrayOfNulls(count)
            }
        }

        /**
         * A null string read from the parcel becomes an empty asset name instead of failing.
         */
        constructor(parcel: Parcel) : this(parcel.readString() ?: "")

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(assetName)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PDFViewNavigationData> {
        override fun createFromParcel(parcel: Parcel): PDFViewNavigationData {
            // Any tag other than 0 throws IllegalArgumentException.
            if (parcel.readInt() == 0) {
                return FromAssets(parcel)
            } else {
                throw IllegalArgumentException("Unknown type")
            }
        }

        override fun newArray(count: Int): Array<PDFViewNavigationData?> {
            return arrayOfNulls(count)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        when (this) {
            is FromAssets -> {
                // This tag must match the check in the base CREATOR.
                parcel.writeInt(0)
                parcel.writeString(assetName)
            }
        }
    }
}
