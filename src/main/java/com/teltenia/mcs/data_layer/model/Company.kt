/*
 * A department read from JSON under the departmentId and name keys and shown as a titled list row.
 * Two companies are equal only when both the id and the name match. hashCode hashes the same pair,
 * so hashed collections agree with equals. Rows are grouped by the first character of the name.
 */
package com.teltenia.mcs.data_layer.model

import android.content.Context
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.presentation_layer.view_holder.SimpleTitleVH
import java.io.Serializable
import java.util.Objects

class Company() : SimpleTitleVH.Data<Company>, Serializable {

    @Expose
    @SerializedName(DEPARTMENT_ID)
    var departmentId: String = ""

    @Expose
    @SerializedName(NAME)
    var name: String? = null

    override fun equals(other: Any?): Boolean {
        if (other !is Company)
            return false
        if (this.departmentId != other.departmentId)
            return false
        if (this.name != other.name)
            return false
        return true
    }

    override fun hashCode(): Int {
        return Objects.hash(departmentId, name)
    }

    override val simpleTitleId: String get() {
        return departmentId
    }

    /**
     * The first characters are compared case-sensitively: "Acme" and "Alpha" share a group, but
     * "acme" does not. Two null or empty names also group together, because both sides yield null.
     */
    override fun isInTheSameGroup(item: Company?): Boolean {
        return item?.name?.firstOrNull() == name?.firstOrNull()
    }

    override fun getDataObject(context: Context): SimpleTitleVH.DataObject<Company> {
        return object : SimpleTitleVH.DataObject<Company> {
            override val title: String? get() = name
        }
    }

    companion object {

        const val NAME = "name"

        const val DEPARTMENT_ID = "departmentId"

    }
}
