/*
 * Carries two flags telling the profile screen whether to highlight the phone or email field,
 * packed into a Parcel as one byte each.
 */
package com.teltenia.mcs.presentation_layer.screen.food.profile

import android.os.Parcel
import android.os.Parcelable

data class ProfileFragmentNavData(
    val highlightPhone: Boolean = false,
    val highlightEmail: Boolean = false,
) : Parcelable {

    /**
     * Reads phone then email, matching writeToParcel; any nonzero byte is true, so a phone-only
     * highlight travels as bytes 1, 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (highlightPhone) 1 else 0)
        parcel.writeByte(if (highlightEmail) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProfileFragmentNavData> {
        override fun createFromParcel(parcel: Parcel): ProfileFragmentNavData {
            return ProfileFragmentNavData(parcel)
        }

        override fun newArray(size: Int): Array<ProfileFragmentNavData?> {
            return arrayOfNulls(size)
        }
    }
}
