/*
 * Holds the string and image resource ids for one onboarding page and carries them through a
 * Parcel as three ints.
 */
package com.teltenia.mcs.presentation_layer.screen.services.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class OnBoardingData(
    @StringRes
    val titleRes: Int,
    @StringRes
    val descriptionRes: Int,
    @DrawableRes
    val imageRes: Int
) : Parcelable {
    /**
     * Reads in the same order that writeToParcel writes: title, description, image; changing one
     * order without the other mixes up the ids.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(titleRes)
        parcel.writeInt(descriptionRes)
        parcel.writeInt(imageRes)
    }

    override fun describeContents(): Int = 0

    /**
     * Companion named CREATOR, which Android looks up to rebuild instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<OnBoardingData> {
        override fun createFromParcel(parcel: Parcel): OnBoardingData {
            return OnBoardingData(parcel)
        }

        override fun newArray(size: Int): Array<OnBoardingData?> {
            return arrayOfNulls(size)
        }
    }
}
