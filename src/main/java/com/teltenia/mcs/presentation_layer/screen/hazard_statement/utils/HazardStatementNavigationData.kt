/*
 * Describes what opens a hazard statement screen as one of three Parcelable cases: a numeric
 * statement id, a full HazardStatement, or a push payload with a string id and an optional push
 * id. Each subtype writes and reads only its own fields through its own writeToParcel and CREATOR,
 * in matching order. The base class also defines a tagged format, an int 0, 1 or 2 followed by
 * that case's fields. Its base CREATOR reads that tag first to choose which subtype to build.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils

import android.os.Parcel
import android.os.Parcelable
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardStatement

sealed class HazardStatementNavigationData : Parcelable {

    /**
     * Stores a single int, which its CREATOR reads back unchanged.
     */
    class ByStatementId(val id: Int) : HazardStatementNavigationData() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
        }

        /**
         * Zero states that the parcel carries no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ByStatementId> = object : Parcelable.Creator<ByStatementId> {
                override fun createFromParcel(parcel: Parcel): ByStatementId {
                    return ByStatementId(parcel.readInt())
                }

                override fun newArray(size: Int): Array<ByStatementId?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    class ByStatement(val hazardStatement: HazardStatement) : HazardStatementNavigationData() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeParcelable also records the class name, so the reader has to supply
            // HazardStatement's class loader.
            parcel.writeParcelable(hazardStatement, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ByStatement> = object : Parcelable.Creator<ByStatement> {
                override fun createFromParcel(parcel: Parcel): ByStatement {
                    // readParcelable yields null if null was written, and the !! then throws
                    // instead of building a ByStatement with no statement.
                    return ByStatement(parcel.readParcelable(HazardStatement::class.java.classLoader)!!)
                }

                override fun newArray(size: Int): Array<ByStatement?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    class ByPushData(val id: String, val pushId: String?) : HazardStatementNavigationData() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            // The id is written before the pushId, and the reader must take them back in that same
            // order.
            parcel.writeString(pushId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ByPushData> = object : Parcelable.Creator<ByPushData> {
                override fun createFromParcel(parcel: Parcel): ByPushData {
                    // readString returns null for a null string; a null id becomes "" while a null
                    // pushId stays null.
                    return ByPushData(parcel.readString() ?: "", parcel.readString())
                }

                override fun newArray(size: Int): Array<ByPushData?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    // A leading type tag tells the base CREATOR which subtype follows
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        when (this) {
            is ByStatementId -> {
                parcel.writeInt(0)
                parcel.writeInt(id)
            }

            is ByStatement -> {
                parcel.writeInt(1)
                parcel.writeParcelable(hazardStatement, flags)
            }

            is ByPushData -> {
                parcel.writeInt(2)
                parcel.writeString(id)
                parcel.writeString(pushId)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HazardStatementNavigationData> =
            object : Parcelable.Creator<HazardStatementNavigationData> {
                override fun createFromParcel(parcel: Parcel): HazardStatementNavigationData {
                    // The tag picks the layout: 0 reads one int, 1 a HazardStatement, 2 two
                    // strings; any other tag, e.g. 3, throws IllegalArgumentException before
                    // reading further.
                    return when (parcel.readInt()) {
                        0 -> ByStatementId(parcel.readInt())
                        1 -> ByStatement(parcel.readParcelable(HazardStatement::class.java.classLoader)!!)
                        2 -> ByPushData(parcel.readString() ?: "", parcel.readString())
                        else -> throw IllegalArgumentException("Unknown type")
                    }
                }

                // Returns an array of the requested size filled with nulls, as Parcelable.Creator
                // requires.
                override fun newArray(size: Int): Array<HazardStatementNavigationData?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
