/*
 * Holds the id, xmlId and name that hazard statement items share, with Gson names for JSON
 * mapping. Equality and hash use only those three fields, and protected helpers let subclasses
 * parcel them from writeToParcel and from their parcel constructor.
 */
package com.teltenia.mcs.data_layer.model.hazard_statement

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Objects

abstract class HazardInnerDataItem() : Parcelable {

    @Expose
    @SerializedName(ID)
    var id: Int? = null

    @Expose
    @SerializedName(XML_ID)
    var xmlId: String? = null

    @Expose
    @SerializedName(NAME)
    var name: String? = null

    override fun equals(other: Any?): Boolean {
        if (other !is HazardInnerDataItem) return false
        return id == other.id && xmlId == other.xmlId && name == other.name
    }

    override fun hashCode(): Int {
        return Objects.hash(id, xmlId, name)
    }

    /**
     * readCommonFields must read in this same order: the boxed id through writeValue so that null
     * survives, then xmlId, then name.
     */
    protected fun writeCommonFields(parcel: Parcel) {
        parcel.writeValue(id)
        parcel.writeString(xmlId)
        parcel.writeString(name)
    }

    protected fun readCommonFields(parcel: Parcel) {
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        xmlId = parcel.readString()
        name = parcel.readString()
    }

    companion object {
        const val ID = "id"
        const val XML_ID = "xml_id"
        const val NAME = "name"
        const val OTHER = "other"
    }

}
