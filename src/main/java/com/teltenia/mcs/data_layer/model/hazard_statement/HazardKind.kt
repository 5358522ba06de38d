/*
 * Describes one hazard kind as an immutable data class read from JSON through Gson and passed
 * between Android components as a parcel. The parcel constructor reads the five fields in the
 * exact order writeToParcel writes them. The nullable boxed id, sort and active go through
 * writeValue/readValue so that null is kept. For list display the name is the title, the id string
 * is the item key, selection is decided by equal names and grouping by the first letter of the
 * name.
 */
package com.teltenia.mcs.data_layer.model.hazard_statement

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.presentation_layer.view_holder.SimpleTitleRedesignVH
import com.teltenia.mcs.presentation_layer.view_holder.SimpleTitleVH

data class HazardKind(
    @Expose
    @SerializedName(
        "id"
    )
    val id: Int? = 0,

    @Expose
    @SerializedName(
        "name"
    )
    val name: String? = null,

    @Expose
    @SerializedName(
        "sort"
    )
    val sort: Int? = null,

    @Expose
    @SerializedName(
        "active"
    )
    val active: Boolean? = null,

    @Expose
    @SerializedName(
        "code"
    )
    val code: String? = null
) : SimpleTitleRedesignVH.RedesignData<HazardKind>, Parcelable {


    private constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeValue(sort)
        parcel.writeValue(active)
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null id gives a null key rather than the text "null".
     */
    override val simpleTitleId: String? get() = id?.toString()

    /**
     * Compares first characters, so "Fire" and "Flood" share a group; two null or empty names also
     * match, since both sides give null.
     */
    override fun isInTheSameGroup(item: HazardKind?): Boolean =
        item?.name?.firstOrNull() == name?.firstOrNull()

    override fun getDataObject(context: Context): SimpleTitleVH.DataObject<HazardKind> {
        return object : SimpleTitleVH.DataObject<HazardKind> {
            override val title: String?
                get() = this@HazardKind.name
        }
    }

    override fun isChosenItem(item: HazardKind?): Boolean = item?.name == name

    companion object CREATOR : Parcelable.Creator<HazardKind> {
        const val NO_SELECTION_ITEM_ID = -1
        const val ANOTHER_ITEM_CODE = "OTHER"
        override fun createFromParcel(parcel: Parcel): HazardKind {
            return HazardKind(parcel)
        }

        override fun newArray(size: Int): Array<HazardKind?> {
            return arrayOfNulls(size)
        }
    }
}
