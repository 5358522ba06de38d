/*
 * Department record mapped from JSON that also serves as data for a simple title row. Its name
 * drives both the row title and the grouping check. Equality and hashing cover all four fields.
 */
package com.teltenia.mcs.data_layer.model

import android.content.Context

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.presentation_layer.view_holder.SimpleTitleVH

import java.io.Serializable
import java.util.Objects

class Department : SimpleTitleVH.Data<Department>, Serializable {

    @Expose
    @SerializedName(NAME)
    var name: String? = null

    @Expose
    @SerializedName(DEPARTMENT_ID)
    var departmentId = ""

    @Expose
    @SerializedName(PARENT_ID)
    var parentId = ""

    @Expose
    @SerializedName(CODE)
    var code = ""

    /**
     * All four fields are mutable and take part in equals and hashCode. Changing one after the
     * object is stored in a hash-based collection leaves it under its old hash.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Department) return false
        return departmentId == other.departmentId
                && parentId == other.parentId
                && code == other.code
                && name == other.name
    }

    override fun hashCode() = Objects.hash(departmentId, parentId, code, name)

    override val simpleTitleId get() = departmentId

    /**
     * Compares only first characters, case-sensitively. For example, "Sales" and "Support" match
     * on 'S'. A null item, null name or empty name yields null, so two such sides also count as
     * the same group.
     */
    override fun isInTheSameGroup(item: Department?): Boolean {
        val character1 = item?.name?.firstOrNull()
        val character2 = name?.firstOrNull()
        return character1 == character2
    }

    override fun getDataObject(context: Context): SimpleTitleVH.DataObject<Department> {
        return object : SimpleTitleVH.DataObject<Department> {
            override val title get() = name
        }
    }
    companion object {

        const val NAME = "name"
        const val DEPARTMENT_ID = "departmentId"
        const val PARENT_ID = "parentId"
        const val CODE = "code"
    }
}
