/*
 * Models one elimination reason whose id, xmlId and name live in the base class, and adapts it to
 * the title list view holder and to Android parcels. The list shows the name as title, picks the
 * chosen entry by id and groups entries by exact name. Parceling goes entirely through the base
 * class helpers, so the field order is defined there.
 */
package com.teltenia.mcs.data_layer.model.hazard_statement

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.teltenia.mcs.presentation_layer.view_holder.SimpleTitleRedesignVH
import com.teltenia.mcs.presentation_layer.view_holder.SimpleTitleVH

class HazardEliminationReason() : HazardInnerDataItem(), SimpleTitleRedesignVH.RedesignData<HazardEliminationReason> {

    /**
     * True only for an exact, case-sensitive match with the base constant, so a null xmlId gives
     * false.
     */
    fun isOther() = xmlId == HazardInnerDataItem.OTHER

    /**
     * When item is null the safe call yields null, so this is then true only if this id is null
     * too.
     */
    override fun isChosenItem(item: HazardEliminationReason?) = id == item?.id

    override val simpleTitleId get() = id.toString()

    override fun isInTheSameGroup(item: HazardEliminationReason?): Boolean = name == item?.name

    override fun getDataObject(context: Context): SimpleTitleVH.DataObject<HazardEliminationReason> {
        return object : SimpleTitleVH.DataObject<HazardEliminationReason> {
            override val title: String?
                get() = this@HazardEliminationReason.name

        }
    }

    private constructor(parcel: Parcel) : this() {
        readCommonFields(parcel)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        writeCommonFields(parcel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val TABLE_NAME = "hazardEliminationReasons"

        @JvmField
        val CREATOR: Parcelable.Creator<HazardEliminationReason> =
            object : Parcelable.Creator<HazardEliminationReason> {
                override fun createFromParcel(parcel: Parcel): HazardEliminationReason {
                    return HazardEliminationReason(parcel)
                }

                override fun newArray(size: Int): Array<HazardEliminationReason?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
