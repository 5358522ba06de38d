/*
 * Done/not-done status filter that parcels its private code and maps each choice to a label
 * resource.
 */
package com.teltenia.mcs.data_layer.enums.zni

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

import com.teltenia.mcs.R

enum class ZniFilterStatus(private val status: Int):Parcelable
{
    ALL(0),
    DONE(1),
    NOT_DONE(2);

    @StringRes
    fun getStringResource(): Int {
        // ALL maps to -1, not a resource id, so callers must handle it before resolving a string.
        return when(this) {
            DONE -> R.string.status_done
            NOT_DONE -> R.string.not_done
            else -> -1
        }
    }

    companion object CREATOR : Parcelable.Creator<ZniFilterStatus> {
        override fun createFromParcel(parcel: Parcel): ZniFilterStatus {
            val code = parcel.readInt()
            // Reads back the code written by writeToParcel; an unmatched code such as 5 becomes
            // ALL.
            return values().firstOrNull { it.status == code } ?: ALL
        }

        override fun newArray(size: Int): Array<ZniFilterStatus?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(status)
    }

}
