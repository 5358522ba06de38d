/*
 * Models a hazard type deserialized from JSON and parcels it for passing between Android
 * components. Its JSON key names are kept in companion constants that the SerializedName
 * annotations reuse. writeToParcel and CREATOR.createFromParcel mirror each other field by field.
 * id goes as a plain int because it defaults to 0 and cannot be null, active goes as a boxed value
 * to keep null, and the rest go as strings. getTypeCode maps the raw code string to a
 * HazardTypeCode.
 */
package com.teltenia.mcs.data_layer.model.hazard_statement

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.enums.hazard_statement.HazardTypeCode

data class HazardType(
    @Expose
    @SerializedName(ID)
    val id: Int = 0,

    @Expose
    @SerializedName(NAME)
    val name: String? = null,

    @Expose
    @SerializedName(ACTIVE)
    val active: Boolean? = null,

    @Expose
    @SerializedName(CODE)
    val code: String? = null,

    @Expose
    @SerializedName(DESCRIPTION)
    val description: String? = null,

    @Expose
    @SerializedName(PICTURE)
    val picture: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        // writeValue keeps a null active distinct from false, and createFromParcel reads it back
        // with readValue and a safe cast.
        parcel.writeValue(active)
        parcel.writeString(code)
        parcel.writeString(description)
        parcel.writeString(picture)
    }

    fun getTypeCode(): HazardTypeCode {
        return HazardTypeCode.getCode(code)
    }

    companion object CREATOR : Parcelable.Creator<HazardType> {
        override fun createFromParcel(parcel: Parcel): HazardType {
            // Argument order must match the write order in writeToParcel, since the parcel is read
            // by position.
            return HazardType(
                parcel.readInt(),
                parcel.readString(),
                parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HazardType?> {
            return arrayOfNulls(size)
        }

        const val TABLE_NAME = "hazardTypes"

        /**
         * These constants feed the SerializedName annotations, so changing one changes the JSON
         * key Gson expects.
         */
        const val ID = "id"
        const val NAME = "name"
        const val ACTIVE = "active"
        const val CODE = "code"
        const val DESCRIPTION = "description"
        const val PICTURE = "picture"
    }
}
