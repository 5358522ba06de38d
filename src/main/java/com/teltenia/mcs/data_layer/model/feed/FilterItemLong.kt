/*
 * Filter option with a nullable Long id and a title that can be passed through Android Parcels and
 * compared by value.
 */
package com.teltenia.mcs.data_layer.model.feed

import android.os.Parcel
import android.os.Parcelable
import java.util.Objects

class FilterItemLong(val id: Long?, val title: String?) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue stores the value together with a type tag, so a null id is written as null
        // instead of needing a primitive long.
        dest.writeValue(id)
        dest.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (other !is FilterItemLong) return false
        return this.id == other.id && this.title == other.title
    }

    override fun hashCode(): Int {
        return Objects.hash(id, title)
    }

    companion object CREATOR : Parcelable.Creator<FilterItemLong> {
        override fun createFromParcel(parcel: Parcel): FilterItemLong {
            // Reads the tagged value back and casts it with as?, so a null id, or any value that
            // is not a Long, becomes null.
            return FilterItemLong(parcel.readValue(Long::class.java.classLoader) as? Long,
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<FilterItemLong?> {
            return arrayOfNulls(size)
        }
    }
}
