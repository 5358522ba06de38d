/*
 * Represents a hazard statement's workflow status. It parses the status from its name string and
 * maps it to a string resource for display. It is Parcelable by writing only the entry name.
 */
package com.teltenia.mcs.data_layer.enums.hazard_statement

import android.os.Parcel
import android.os.Parcelable
import com.teltenia.mcs.R

enum class HazardStatusXmlId : Parcelable {
    NEW, IN_WORK, DONE;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the entry name so createFromParcel can rebuild the same entry with valueOf.
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HazardStatusXmlId> {
        override fun createFromParcel(parcel: Parcel): HazardStatusXmlId {
            // A null string read back defaults to NEW; a non-null name that matches no entry makes
            // valueOf throw.
            val name = parcel.readString() ?: NEW.name
            return HazardStatusXmlId.valueOf(name)
        }

        override fun newArray(size: Int): Array<HazardStatusXmlId?> {
            return arrayOfNulls(size)
        }

        fun parseId(xmlId: String?): HazardStatusXmlId {
            // Exact, case-sensitive match on entry names; null, "NEW" or anything else such as
            // "in_work" gives NEW.
            return when (xmlId) {
                IN_WORK.name -> IN_WORK
                DONE.name -> DONE
                else -> NEW
            }
        }
    }

    val stringResource: Int
        get() {
            return when (this) {
                NEW -> R.string.sent
                IN_WORK -> R.string.in_work
                DONE -> R.string.done
            }
        }
}
