/*
 * Filter choice for whether items carry an assessment, parceled by its numeric value and mapped to
 * a label resource.
 */
package com.teltenia.mcs.data_layer.enums.zni

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

import com.teltenia.mcs.R

enum class ZniFilterAssessment(val value: Int): Parcelable {
    ALL(0),
    WITH_ASSESSMENT(1),
    WITHOUT_ASSESSMENT(2);

    constructor(parcel: Parcel) : this(parcel.readInt())

    // region Parcelize

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(value)

    companion object CREATOR : Parcelable.Creator<ZniFilterAssessment> {
        override fun createFromParcel(parcel: Parcel): ZniFilterAssessment {
            val code = parcel.readInt()
            // Matches the stored value, not the ordinal, so an unknown code such as 7 becomes ALL
            // instead of throwing.
            return values().firstOrNull { it.value == code } ?: ALL
        }

        override fun newArray(size: Int): Array<ZniFilterAssessment?> {
            return arrayOfNulls(size)
        }
    }
    // endregion


    @StringRes
    fun getStringResource(): Int {
        // ALL has no label and yields -1, which is not a valid resource id, so callers must check
        // for it.
        return when(this) {
            WITH_ASSESSMENT -> R.string.with_valuation
            WITHOUT_ASSESSMENT -> R.string.without_valuation
            else -> -1
        }
    }
}
