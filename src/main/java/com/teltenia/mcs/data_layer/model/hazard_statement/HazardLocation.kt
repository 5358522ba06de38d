/*
 * Describes one hazard location, with its parent id, level, sort order, name and list of
 * HazardUser entries, as a data class filled from JSON by Gson and carried across Android
 * components as a parcel. Four nullable Ints go through writeValue/readValue, then the name, then
 * the user list as a typed list. The parcel constructor reads them back in that same order. List
 * display uses the name as title and the id as key, picks the chosen entry by equal name and
 * groups entries by the name's first character.
 */
package com.teltenia.mcs.data_layer.model.hazard_statement

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.presentation_layer.view_holder.SimpleTitleRedesignVH
import com.teltenia.mcs.presentation_layer.view_holder.SimpleTitleVH

data class HazardLocation(
    @Expose
    @SerializedName(
        "id"
    )
    val id: Int? = null,

    @Expose
    @SerializedName(
        "parentId"
    )
    val parentId: Int? = null,

    @Expose
    @SerializedName(
        "sort"
    )
    val sort: Int? = null,

    @Expose
    @SerializedName(
        "level"
    )
    val level: Int? = null,

    @Expose
    @SerializedName(
        "name"
    )
    val name: String? = null,

    @Expose
    @SerializedName(
        "resp_user"
    )
    val respUser: List<HazardUser> = emptyList(),
) : SimpleTitleRedesignVH.RedesignData<HazardLocation>, Parcelable {

    /**
     * Reads must mirror the order of writeToParcel; a null result from createTypedArrayList is
     * replaced by an empty list so respUser stays non-null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.createTypedArrayList(HazardUser.CREATOR) ?: emptyList()
    )

    override val simpleTitleId: String? get() = id?.toString()

    /**
     * "Hall" and "Hangar" fall into one group through "H"; a null name matches a null or empty
     * one.
     */
    override fun isInTheSameGroup(item: HazardLocation?): Boolean = item?.name?.firstOrNull() ==
            name?.firstOrNull()

    override fun getDataObject(context: Context): SimpleTitleVH.DataObject<HazardLocation> {
       return object : SimpleTitleVH.DataObject<HazardLocation> {
            override val title: String?
                get() = this@HazardLocation.name
        }
    }

    override fun isChosenItem(item: HazardLocation?): Boolean = item?.name == name

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(parentId)
        parcel.writeValue(sort)
        parcel.writeValue(level)
        parcel.writeString(name)
        parcel.writeTypedList(respUser)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HazardLocation> {
        override fun createFromParcel(parcel: Parcel): HazardLocation {
            return HazardLocation(parcel)
        }

        override fun newArray(size: Int): Array<HazardLocation?> {
            return arrayOfNulls(size)
        }

        const val NO_SELECTION_ITEM_ID = -1
    }
}
