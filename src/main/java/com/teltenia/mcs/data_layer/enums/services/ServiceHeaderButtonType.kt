/*
 * Header button kinds that map to a display string and cross Parcels by their enum name.
 */
package com.teltenia.mcs.data_layer.enums.services

import android.os.Parcel
import android.os.Parcelable

import com.teltenia.mcs.R

enum class ServiceHeaderButtonType : Parcelable {
    BY_CATEGORIES;

    /**
     * The when has no else, so each new constant needs its own branch.
     */
    fun getStringResource(): Int = when (this) {
        BY_CATEGORIES -> R.string.by_categories
    }


    override fun describeContents() = 0

    /**
     * Writes only the constant name. createFromParcel passes it to valueOf, which throws on a name
     * that is not a constant, and a null string fails at the !! first.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
    }

    companion object CREATOR : Parcelable.Creator<ServiceHeaderButtonType> {
        override fun createFromParcel(parcel: Parcel): ServiceHeaderButtonType {
            val name = parcel.readString()!!
            return valueOf(name)
        }

        override fun newArray(size: Int): Array<ServiceHeaderButtonType?> {
            return arrayOfNulls(size)
        }
    }
}
