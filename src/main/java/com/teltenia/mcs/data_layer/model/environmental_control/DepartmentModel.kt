/*
 * Carries one department record mapped by Gson from JSON keys of the same names, all fields
 * nullable, and adapts it to SimpleTitleVH.Data so a title list can identify, group and show it.
 */
package com.teltenia.mcs.data_layer.model.environmental_control

import android.content.Context
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.presentation_layer.view_holder.SimpleTitleVH

data class DepartmentModel(
    @Expose
    @SerializedName("availableForReports") val availableForReports: Boolean? = null,
    @Expose
    @SerializedName("code") val code: String? = null,
    @Expose
    @SerializedName("fullName") val fullName: String? = null,
    @Expose
    @SerializedName("isActive") val isActive: Boolean? = null,
    @Expose
    @SerializedName("production") val production: String? = null,
    @Expose
    @SerializedName("totalEmployees") val totalEmployees: Int? = null,
    @Expose
    @SerializedName("id") val id: Long? = null,
    @Expose
    @SerializedName("showInReports") val showInReports: Boolean? = null,
    @Expose
    @SerializedName("title") val title: String? = null
):SimpleTitleVH.Data<DepartmentModel>{

    companion object{
        const val NO_SELECTION_ITEM_ID = -1L
    }

    /**
     * A null id becomes the string "null", so every department without an id shares that same id.
     */
    override val simpleTitleId: String get() = id.toString()

    override fun isInTheSameGroup(item: DepartmentModel?): Boolean {
        // "Assembly" and "Audit" share group 'A'; a null item, or a null or empty title, gives
        // null, so such items group together.
        return item?.title?.firstOrNull() == this.title?.firstOrNull()
    }

    override fun getDataObject(context: Context): SimpleTitleVH.DataObject<DepartmentModel> {
        return object : SimpleTitleVH.DataObject<DepartmentModel>{
            /**
             * Reads the model's title on each access rather than storing its own copy.
             */
            override val title: String? get() {
                return this@DepartmentModel.title
            }
        }
    }
}
