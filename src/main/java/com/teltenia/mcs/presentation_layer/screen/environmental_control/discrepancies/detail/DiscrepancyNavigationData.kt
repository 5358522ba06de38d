/*
 * Carries the argument for opening the discrepancy detail screen as a Parcelable sealed class:
 * either a full DiscrepancyModel or an id taken from push data. The outer CREATOR reads an int tag
 * and builds the matching subtype from the rest of the parcel. Each subtype reads its fields in
 * the same order it writes them.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.discrepancies.detail

import android.os.Parcel
import android.os.Parcelable

import com.teltenia.mcs.data_layer.model.environmental_control.DiscrepancyModel

sealed class DiscrepancyNavigationData: Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        when (this) {
            is ByDiscrepancyModel -> {
                parcel.writeInt(0)
                parcel.writeParcelable(this, flags)
            }
            is ByPushData -> {
                parcel.writeInt(1)
                parcel.writeParcelable(this, flags)
            }
        }
    }

    class ByDiscrepancyModel(val discrepancy: DiscrepancyModel) : DiscrepancyNavigationData() {
        /**
         * If the parcel holds no model, a default DiscrepancyModel() is used, so discrepancy is
         * never null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readParcelable<DiscrepancyModel>(DiscrepancyModel::class.java.classLoader)
                ?: DiscrepancyModel()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(discrepancy, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ByDiscrepancyModel> {
            override fun createFromParcel(parcel: Parcel): ByDiscrepancyModel {
                return ByDiscrepancyModel(parcel)
            }

            override fun newArray(size: Int): Array<ByDiscrepancyModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    class ByPushData(val id: String, val pushId: String?) : DiscrepancyNavigationData() {
        /**
         * Reads id and then pushId, the same order writeToParcel uses. A missing id becomes "",
         * which toLongOrNull in the presenter turns into no load.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(pushId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ByPushData> {
            override fun createFromParcel(parcel: Parcel): ByPushData {
                return ByPushData(parcel)
            }

            override fun newArray(size: Int): Array<ByPushData?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<DiscrepancyNavigationData> {
        override fun createFromParcel(parcel: Parcel): DiscrepancyNavigationData {
            // Tag 0 selects ByDiscrepancyModel and tag 1 selects ByPushData; any other value
            // throws IllegalArgumentException instead of returning a half-read object.
            return when (parcel.readInt()) {
                0 -> ByDiscrepancyModel(parcel)
                1 -> ByPushData(parcel)
                else -> throw IllegalArgumentException("Unknown type of DiscrepancyNavigationData")
            }
        }

        override fun newArray(size: Int): Array<DiscrepancyNavigationData?> {
            return arrayOfNulls(size)
        }
    }
}
