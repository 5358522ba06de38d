/*
 * Filter option with a nullable id and title that can be passed through Android Parcels and
 * compared by value.
 */
package com.teltenia.mcs.data_layer.model.feed

import android.os.Parcel
import android.os.Parcelable
import java.util.Objects

class FilterItem(val id: String?, val title: String?) : Parcelable {
    /**
     * Writes id and then title; createFromParcel must read them back in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (other !is FilterItem) return false
        return this.id == other.id && this.title == other.title
    }

    override fun hashCode(): Int {
        return Objects.hash(id, title)
    }

    /**
     * Named CREATOR so Android can find the Parcelable creator; readString gives back null for a
     * null written string, so both fields round-trip.
     */
    companion object CREATOR : Parcelable.Creator<FilterItem> {
        override fun createFromParcel(parcel: Parcel): FilterItem {
            return FilterItem(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<FilterItem?> {
            return arrayOfNulls(size)
        }
    }
}
