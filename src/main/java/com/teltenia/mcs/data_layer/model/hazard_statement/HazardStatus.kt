/*
 * Describes a hazard status received as JSON through Gson, with every field optional, and makes it
 * Parcelable. writeToParcel and the private Parcel constructor handle fields in the same order:
 * id, name, xmlId, sort, isDefault. Nullable numbers and booleans use writeValue so that null
 * survives the trip. xmlId_2 turns the raw xml_id string into a HazardStatusXmlId on each access.
 */
package com.teltenia.mcs.data_layer.model.hazard_statement

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.enums.hazard_statement.HazardStatusXmlId

data class HazardStatus(
    @Expose
    @SerializedName("id")
    val id: Int? = null,

    @Expose
    @SerializedName("name")
    val name: String? = null,

    @Expose
    @SerializedName("xml_id")
    val xmlId: String? = null,

    @Expose
    @SerializedName("sort")
    val sort: Int? = null,

    @Expose
    @SerializedName("is_default")
    val isDefault: Boolean? = null,
) : Parcelable {

    /**
     * Reads must follow the write order exactly, because a parcel is read by position. The as?
     * casts yield null when readValue returns null or a value of another type.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeString(xmlId)
        parcel.writeValue(sort)
        parcel.writeValue(isDefault)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Computed on every get rather than stored, so it is never parcelled. A null xmlId is passed
     * to parseId unchanged.
     */
    val xmlId_2: HazardStatusXmlId
        get() = HazardStatusXmlId.parseId(xmlId)

    companion object CREATOR : Parcelable.Creator<HazardStatus> {
        override fun createFromParcel(parcel: Parcel): HazardStatus {
            return HazardStatus(parcel)
        }

        override fun newArray(size: Int): Array<HazardStatus?> {
            return arrayOfNulls(size)
        }
    }
}
