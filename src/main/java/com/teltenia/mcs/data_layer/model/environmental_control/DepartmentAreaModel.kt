/*
 * Describes a department area from JSON and fits it to a simple title list row, with the id as key
 * and the title as the only text shown. Rows are grouped by the first character of their title.
 */
package com.teltenia.mcs.data_layer.model.environmental_control

import android.content.Context
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.presentation_layer.view_holder.SimpleTitleVH

data class DepartmentAreaModel(
    @Expose
    @SerializedName("departmentName")
    val department: String? = null,
    @Expose
    @SerializedName("isActive")
    val isActive: Boolean? = null,
    @Expose
    @SerializedName("id")
    val id: Long? = null,
    @Expose
    @SerializedName("title")
    val title: String? = null
): SimpleTitleVH.Data<DepartmentAreaModel>{
    companion object{

        /**
         * Declared as a Long so it can be compared directly with an area id.
         */
        const val NO_SELECTION_ITEM_ID = -1L
    }

    /**
     * A null id gives the key "null".
     */
    override val simpleTitleId: String get() = this.id.toString()

    /**
     * For example "North" and "Norway" fall in one group, while "North" and "south" do not; the
     * comparison is case-sensitive.
     */
    override fun isInTheSameGroup(item: DepartmentAreaModel?): Boolean = item?.title?.firstOrNull() == this.title?.firstOrNull()

    /**
     * Only the title is supplied, so department and isActive never reach the row.
     */
    override fun getDataObject(context: Context): SimpleTitleVH.DataObject<DepartmentAreaModel> = object : SimpleTitleVH.DataObject<DepartmentAreaModel> {
        override val title: String? get() = this@DepartmentAreaModel.title
    }

}
