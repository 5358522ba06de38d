/*
 * Maps a JSON area with "id" and "name" to an item for SimpleTitleRedesignVH lists: selection
 * matches by id, grouping by equal name, and the shown title is the name. It is also Parcelable
 * and writes the id before the name.
 */
package com.teltenia.mcs.data_layer.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.presentation_layer.view_holder.SimpleTitleRedesignVH
import com.teltenia.mcs.presentation_layer.view_holder.SimpleTitleVH

data class HotLineArea(
    @SerializedName("id")
    @Expose
    val hotLineAreaId: Long? = null,

    @SerializedName("name")
    @Expose
    val hotLineAreaName: String? = null,
) : SimpleTitleRedesignVH.RedesignData<HotLineArea>, Parcelable {

    /**
     * Two areas without an id count as the same choice, since null equals null.
     */
    override fun isChosenItem(item: HotLineArea?) = item?.hotLineAreaId == this.hotLineAreaId

    override val simpleTitleId: String get() = this.hotLineAreaId.toString()

    override fun isInTheSameGroup(item: HotLineArea?) =
        this.hotLineAreaName == item?.hotLineAreaName

    override fun getDataObject(context: Context): SimpleTitleVH.DataObject<HotLineArea> =
        object : SimpleTitleVH.DataObject<HotLineArea> {
            override val title get() = hotLineAreaName
        }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue keeps a null id, and createFromParcel reads it back with readValue and a safe
        // cast to Long.
        dest.writeValue(hotLineAreaId)
        dest.writeString(hotLineAreaName)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<HotLineArea> {
        override fun createFromParcel(parcel: Parcel): HotLineArea = HotLineArea(
            parcel.readValue(Long::class.java.classLoader) as? Long, parcel.readString()
        )

        override fun newArray(size: Int): Array<HotLineArea?> = arrayOfNulls(size)
    }
}
