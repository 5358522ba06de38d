/*
 * Roles with a server name and string resources for rating and filter labels, parceled by ordinal
 * and resolved from a role name string. Each constant supplies its own label ids, while the
 * companion restores roles from a Parcel and matches names from data.
 */
package com.teltenia.mcs.data_layer.enums.zni

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

import com.teltenia.mcs.R

enum class ZniRoles(val nameRole: String = "",
                    @StringRes val ratingAsId: Int = 0,
                    @StringRes val afterRatingAsId: Int = 0,
                    @StringRes val oneFilterId: Int,
                    @StringRes val someFilterId: Int = 0
): Parcelable {
    CUSTOMER(nameRole = "customer",
        ratingAsId = R.string.customer_low,
        afterRatingAsId = R.string.customer_low,
        oneFilterId = R.string.customer,
        someFilterId = R.string.customer_briefly),
    MBR(nameRole = "MBR",
        ratingAsId = R.string.mbr,
        afterRatingAsId = R.string.mbr,
        oneFilterId = R.string.mbr,
        someFilterId = R.string.mbr),
    HEAD_OF_DEPARTMENT(nameRole = "RN",
        ratingAsId = R.string.hd,
        afterRatingAsId = R.string.hd_long,
        oneFilterId = R.string.hd_briefly,
        someFilterId = R.string.hd_briefly);


    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the ordinal is written, so reordering or inserting constants changes what
        // previously parceled data restores to.
        dest.writeInt(ordinal)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ZniRoles> {
            // An index outside 0..2 throws ArrayIndexOutOfBoundsException rather than falling back
            // to a default.
            override fun createFromParcel(source: Parcel): ZniRoles = values()[source.readInt()]
            override fun newArray(size: Int): Array<ZniRoles?> = arrayOfNulls(size)
        }

        fun getZniRoles(role: String): ZniRoles? {
            // Matching is exact and case-sensitive, so "mbr" or "rn" return null.
            return when(role) {
                CUSTOMER.nameRole -> CUSTOMER
                MBR.nameRole -> MBR
                HEAD_OF_DEPARTMENT.nameRole -> HEAD_OF_DEPARTMENT
                else -> null
            }
        }
    }
}
