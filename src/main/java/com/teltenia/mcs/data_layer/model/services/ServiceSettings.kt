/*
 * Holds the settings of one service block, read from JSON by Gson through the annotated names and
 * passed between Android components as a Parcelable. Every field is nullable, and the read-only
 * properties turn a null flag into false and the key into a ServiceBlockType. update copies only
 * some fields from newer settings, and isDataChanged tells whether a visible change happened. The
 * Parcel constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.teltenia.mcs.data_layer.model.services

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ServiceSettings(
    @Expose
    @SerializedName(ID) var id: Long? = null,

    @Expose
    @SerializedName(SORT) var sort: Int? = null,

    @Expose
    @SerializedName(NAME) var name: String? = null,

    @Expose
    @SerializedName(KEY) var key: String? = null,

    @Expose
    @SerializedName(IS_HIDABLE) var isHidable: Boolean? = null,

    @Expose
    @SerializedName(IS_EXPANDED_LIST) var isExpandedList: Boolean? = null,

    @Expose
    @SerializedName(IS_CARD) var isCard: Boolean? = null,

    @Expose
    @SerializedName(IS_VISIBLE) var isVisible: Boolean? = null

) : Parcelable {

    /**
     * Null when key is null or names no known block type.
     */
    val blockType get() = ServiceBlockType.getType(key)

    val isSwitchChecked get() = isVisible == true

    val isSwitchEnabled get() = isHidable == true

    val inExpandedList get() = isExpandedList == true

    val inCardList get() = isCard == true

    /**
     * Reads id, sort, name, key, then the four flags in the order isHidable, isExpandedList,
     * isCard, isVisible. A value written as null comes back as null through the safe cast.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    )

    /**
     * Leaves id, name, key, isExpandedList and isCard untouched.
     */
    fun update(serviceSettings: ServiceSettings) {
        sort = serviceSettings.sort
        isHidable = serviceSettings.isHidable
        isVisible = serviceSettings.isVisible
    }

    /**
     * Looks only at sort and isVisible, so a change to isHidable alone returns false.
     */
    fun isDataChanged(newServiceSettings: ServiceSettings) =
        (sort != newServiceSettings.sort ||
                isVisible != newServiceSettings.isVisible)

    /**
     * The order here must match the Parcel constructor. Moving one write shifts every value read
     * after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(sort)
        parcel.writeString(name)
        parcel.writeString(key)
        parcel.writeValue(isHidable)
        parcel.writeValue(isExpandedList)
        parcel.writeValue(isCard)
        parcel.writeValue(isVisible)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR for Android to rebuild the object from a Parcel. It also
     * holds the JSON field names used by the annotations and the table name.
     */
    companion object CREATOR : Parcelable.Creator<ServiceSettings> {
        const val TABLE_NAME = "serviceSettings"
        const val ID = "id"
        const val SORT = "sort"
        const val NAME = "name"
        const val KEY = "key"
        const val IS_HIDABLE = "isHidable"
        const val IS_EXPANDED_LIST = "isExpandedList"
        const val IS_CARD = "isCard"
        const val IS_VISIBLE = "isVisible"

        override fun createFromParcel(parcel: Parcel): ServiceSettings {
            return ServiceSettings(parcel)
        }

        override fun newArray(size: Int): Array<ServiceSettings?> {
            return arrayOfNulls(size)
        }
    }
}
